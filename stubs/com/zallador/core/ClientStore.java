// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallador.core.bean.MXClient;
import com.zallador.core.bean.MXMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the customer-service chat SDK's local store (com.zallador mixdesk): its visitors
 * (table mx_client, by track id) and messages (table mx_message, by id) in one SQLite database.
 */
public final class ClientStore extends SQLiteOpenHelper {
    private static final String CLIENT_TABLE = "mx_client";
    private static final String MESSAGE_TABLE = "mx_message";
    private static ClientStore instance;

    private ClientStore(Context context) {
        super(context, "zallador_customer_service.db", null, 1);
    }

    public static synchronized ClientStore getInstance(Context context) {
        if (instance == null) {
            instance = new ClientStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CLIENT_TABLE + " (track_id TEXT PRIMARY KEY, device_id TEXT, customized_id TEXT,"
                + " browser_id TEXT, enterprise_id TEXT, visit_id TEXT, visit_page_id TEXT, name TEXT, user_token TEXT)");
        db.execSQL("CREATE TABLE " + MESSAGE_TABLE + " (id INTEGER PRIMARY KEY, content TEXT, content_type TEXT,"
                + " conversation_id INTEGER, media_url TEXT, from_type TEXT, avatar TEXT, type TEXT, track_id TEXT,"
                + " agent_nickname TEXT, agent_id INTEGER, enterprise_id INTEGER, status TEXT, read_status INTEGER,"
                + " extra TEXT, created_on INTEGER, is_read INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    /** The table that findClient searches. */
    public String getStoreKey() {
        return CLIENT_TABLE;
    }

    /** Finds a client in the given table by its customized id, or by its track id when byCustomizedId is false. */
    public synchronized MXClient findClient(String table, String id, boolean byCustomizedId) {
        if (id == null) {
            return null;
        }
        String column = byCustomizedId ? "customized_id" : "track_id";
        try (Cursor cursor = getReadableDatabase().query(table, null, column + "=?", new String[]{id}, null, null, null)) {
            return cursor.moveToFirst() ? readClient(cursor) : null;
        }
    }

    public MXClient getClient(String trackId) {
        return findClient(CLIENT_TABLE, trackId, false);
    }

    public synchronized void saveClient(MXClient client) {
        ContentValues values = new ContentValues();
        values.put("track_id", client.getTrackId());
        values.put("device_id", client.getDeviceId());
        values.put("customized_id", client.getCustomizedId());
        values.put("browser_id", client.getBrowserId());
        values.put("enterprise_id", client.getEnterpriseId());
        values.put("visit_id", client.getVisitId());
        values.put("visit_page_id", client.getVisitPageId());
        values.put("name", client.getName());
        values.put("user_token", client.getUserToken());
        getWritableDatabase().insertWithOnConflict(CLIENT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static MXClient readClient(Cursor c) {
        MXClient client = new MXClient(text(c, "device_id"), text(c, "customized_id"), text(c, "track_id"),
                text(c, "browser_id"), text(c, "enterprise_id"), text(c, "visit_id"), text(c, "name"),
                text(c, "user_token"));
        client.setVisitPageId(text(c, "visit_page_id"));
        return client;
    }

    public static void fillMessageValues(MXMessage message, ContentValues values) {
        values.put("id", message.getId());
        values.put("content", message.getContent());
        values.put("content_type", message.getContent_type());
        values.put("conversation_id", message.getConversation_id());
        values.put("media_url", message.getMedia_url());
        values.put("from_type", message.getFrom_type());
        values.put("avatar", message.getAvatar());
        values.put("type", message.getType());
        values.put("track_id", message.getTrack_id());
        values.put("agent_nickname", message.getAgent_nickname());
        values.put("agent_id", message.getAgent_id());
        values.put("enterprise_id", message.getEnterprise_id());
        values.put("status", message.getStatus());
        values.put("read_status", message.getRead_status());
        values.put("extra", message.getExtra());
        values.put("created_on", message.getCreated_on());
        values.put("is_read", message.is_read() ? 1 : 0);
    }

    public synchronized void saveMessage(MXMessage message) {
        ContentValues values = new ContentValues();
        fillMessageValues(message, values);
        getWritableDatabase().insertWithOnConflict(MESSAGE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A null list saves nothing. */
    public void saveMessages(List messages) {
        if (messages == null) {
            return;
        }
        for (Object message : messages) {
            saveMessage((MXMessage) message);
        }
    }

    public synchronized void updateMessage(MXMessage message) {
        ContentValues values = new ContentValues();
        fillMessageValues(message, values);
        getWritableDatabase().update(MESSAGE_TABLE, values, "id=?", new String[]{String.valueOf(message.getId())});
    }

    public synchronized MXMessage getMessage(long id) {
        try (Cursor cursor = getReadableDatabase().query(MESSAGE_TABLE, null, "id=?", new String[]{String.valueOf(id)},
                null, null, null)) {
            return cursor.moveToFirst() ? readMessage(cursor) : null;
        }
    }

    /** Up to limit messages created before the given time, oldest first. */
    public synchronized List<MXMessage> getMessagesBefore(long before, int limit) {
        List<MXMessage> messages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(MESSAGE_TABLE, null, "created_on<?",
                new String[]{String.valueOf(before)}, null, null, "created_on DESC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                messages.add(0, readMessage(cursor));
            }
        }
        return messages;
    }

    private static MXMessage readMessage(Cursor c) {
        MXMessage message = new MXMessage();
        message.setId(c.getLong(c.getColumnIndexOrThrow("id")));
        message.setContent(text(c, "content"));
        message.setContent_type(text(c, "content_type"));
        message.setConversation_id(c.getLong(c.getColumnIndexOrThrow("conversation_id")));
        message.setMedia_url(text(c, "media_url"));
        message.setFrom_type(text(c, "from_type"));
        message.setAvatar(text(c, "avatar"));
        message.setType(text(c, "type"));
        message.setTrack_id(text(c, "track_id"));
        message.setAgent_nickname(text(c, "agent_nickname"));
        message.setAgent_id(c.getLong(c.getColumnIndexOrThrow("agent_id")));
        message.setEnterprise_id(c.getLong(c.getColumnIndexOrThrow("enterprise_id")));
        message.setStatus(text(c, "status"));
        message.setRead_status(c.getInt(c.getColumnIndexOrThrow("read_status")));
        message.setExtra(text(c, "extra"));
        message.setCreated_on(c.getLong(c.getColumnIndexOrThrow("created_on")));
        message.setIs_read(c.getInt(c.getColumnIndexOrThrow("is_read")) != 0);
        return message;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}

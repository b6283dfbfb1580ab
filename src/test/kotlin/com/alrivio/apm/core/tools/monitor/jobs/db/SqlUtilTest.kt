/*
 * Checks SqlUtil.getTableName on plain UPDATE, SELECT and DELETE statements, on joins, and on
 * input that names no table.
 */
package com.alrivio.apm.core.tools.monitor.jobs.db

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The APM SQL monitor names the table a statement touches (AsmDBHelper stores it with each
 * timed query).
 */
class SqlUtilTest {

    @Test
    fun namesTheTableOfEachStatementKind() {
        // The expected name is lowercased even though the statement writes it in mixed case.
        assertEquals("wpapmoperatepage",
            SqlUtil.getTableName("UPDATE WpApmOperatePage set `operateTime` = ? WHERE id = ?"))
        assertEquals("log_entity",
            SqlUtil.getTableName("SELECT * FROM log_entity WHERE level = ? LIMIT 20"))
        assertEquals("log_entity", SqlUtil.getTableName("DELETE FROM log_entity WHERE id < ?"))
    }

    @Test
    fun joinsListEveryTableAndOddSqlGivesNothing() {
        // Joined tables come back comma-separated, with no space, in the order they appear.
        assertEquals("a,b", SqlUtil.getTableName("select * from a inner join b on a.id = b.id"))
        assertEquals("a,b", SqlUtil.getTableName("select * from a left join b on a.id = b.id"))
        // A statement without a table, and null, both yield an empty string rather than null.
        assertEquals("", SqlUtil.getTableName("PRAGMA user_version"))
        assertEquals("", SqlUtil.getTableName(null))
    }
}

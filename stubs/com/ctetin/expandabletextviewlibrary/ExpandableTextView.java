// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): a TextView that shows
// content with clickable links, @mentions and [text](url) self links, and folds long text to a
// number of lines with an expanded / contracted status.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.model.StatusType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableTextView extends TextView {
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\[\\]]+)\\]\\(([^()\\s]+)\\)");
    private static final Pattern URL = Pattern.compile("https?://[^\\s]+");
    private static final Pattern MENTION = Pattern.compile("@[^@\\s]+");

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public interface OnGetLineCountListener {
        void onGetLineCount(int lineCount, boolean canExpand);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    /** Width (px) available to the text; set by measuring, or from outside before setContent. */
    private int mWidth;
    private String mContent;
    private int mLimitLines = 4;
    private boolean mNeedExpend = true;
    private boolean mNeedSelf = false;
    private boolean mNeedLink = true;
    private boolean mNeedMention = true;
    private int mSelfTextColor = Color.parseColor("#FF6FA3");
    private int mLinkTextColor = Color.parseColor("#FF6FA3");
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private OnLinkClickListener linkClickListener;
    private OnGetLineCountListener lineCountListener;
    private OnExpandOrContractClickListener expandOrContractClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        mContent = content;
        setText(buildSpans(content == null ? "" : content));
        post(this::applyFold);
    }

    public String getContent() {
        return mContent;
    }

    private CharSequence buildSpans(String content) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = SELF_LINK.matcher(content);
        int last = 0;
        while (mNeedSelf && m.find()) {
            out.append(content, last, m.start());
            String label = m.group(1);
            String target = m.group(2);
            int start = out.length();
            out.append(label);
            out.setSpan(span(LinkType.SELF, label, target, mSelfTextColor), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        out.append(content, last, content.length());
        String plain = out.toString();
        if (mNeedLink) {
            Matcher u = URL.matcher(plain);
            while (u.find()) {
                if (out.getSpans(u.start(), u.end(), ClickableSpan.class).length > 0) continue;
                // A URL keeps its own text under the span here, whereas the library shows a link
                // label with an icon in place of the address.
                out.setSpan(span(LinkType.LINK_TYPE, u.group(), u.group(), mLinkTextColor), u.start(), u.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (mNeedMention) {
            Matcher a = MENTION.matcher(plain);
            while (a.find()) {
                if (out.getSpans(a.start(), a.end(), ClickableSpan.class).length > 0) continue;
                String name = a.group().substring(1);
                out.setSpan(span(LinkType.MENTION_TYPE, name, name, mLinkTextColor), a.start(), a.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }

    private ClickableSpan span(LinkType type, String content, String selfContent, int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (linkClickListener != null) linkClickListener.onLinkClickListener(type, content, selfContent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }

    /** A touch that hits no link is left to the views around the text (a feed card opens its moment). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int offset = getOffsetForPosition(event.getX(), event.getY());
        return handled && getText() instanceof Spanned && ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }

    /**
     * Folding here only sets maxLines and an end ellipsis, unlike the library, which writes its
     * own clickable expand and contract label into the text; no toggle text is drawn, so the fold
     * changes only through toggle() or setCurrStatus().
     */
    private void applyFold() {
        int lines = getLayout() == null ? getLineCount() : getLayout().getLineCount();
        if (mWidth <= 0 && getWidth() > 0) mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean canExpand = lines > mLimitLines;
        if (mNeedExpend && canExpand && mStatus == StatusType.STATUS_CONTRACT) {
            setMaxLines(mLimitLines);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
        if (lineCountListener != null) lineCountListener.onGetLineCount(lines, canExpand);
    }

    /** Switches between the folded and the whole text, as a click on the toggle would. */
    public void toggle() {
        mStatus = mStatus == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        applyFold();
        if (expandOrContractClickListener != null) expandOrContractClickListener.onClick(mStatus);
    }

    public void setCurrStatus(StatusType type) {
        mStatus = type;
        applyFold();
    }

    public StatusType getExpandState() {
        return mStatus;
    }

    public void setNeedExpend(boolean needExpend) {
        mNeedExpend = needExpend;
    }

    public void setMaxLineCount(int maxLineCount) {
        mLimitLines = maxLineCount;
    }

    public void setNeedSelf(boolean needSelf) {
        mNeedSelf = needSelf;
    }

    public void setSelfTextColor(int color) {
        mSelfTextColor = color;
    }

    public void setNeedLink(boolean needLink) {
        mNeedLink = needLink;
    }

    public void setNeedMention(boolean needMention) {
        mNeedMention = needMention;
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        linkClickListener = listener;
    }

    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        lineCountListener = listener;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        expandOrContractClickListener = listener;
    }
}

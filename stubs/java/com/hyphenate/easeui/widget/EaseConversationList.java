// Stand-in for the EaseUI library: the conversation list view, with only its helper interface
// (the app declares a field of it and never uses it).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;

public class EaseConversationList extends ListView {

    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

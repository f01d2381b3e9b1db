/*
 * Wraps one conversation message view so a RecyclerView can reuse it, and each bind hands the
 * given message to that view to display.
 */
package com.soltanex.conversation.view;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.conversation.data_model.Message;

class ConversationMessageViewHolder extends RecyclerView.ViewHolder {
  private final ConversationMessageView conversationMessageView;

  public ConversationMessageViewHolder(ConversationMessageView conversationMessageView) {
    super(conversationMessageView);
    this.conversationMessageView = conversationMessageView;
  }

  public void bind(Message message) {
    conversationMessageView.display(message);
  }
}

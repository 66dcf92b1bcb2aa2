/*
 * Shows the signed-in user's chat list. Stored chats are read from MessengerRepository by session
 * key, sorted by time, copied into ChatItem rows and shown through an inner ArrayAdapter. A text
 * replaces the list when there are no chats. A receiver that lives from onStart to onStop reloads
 * the list whenever a "newMessage" action arrives. Tapping a row opens the conversation screen, a
 * long press asks before deleting the chat and reloading, and the floating button opens the user
 * screen for a new chat.
 */
package app.attachment;

import app.constants.IntentFilterKeys;
import app.dao.MessengerRepository;
import app.items.ChatItem;
import logging.Logger2;
import app.mapper.ToastHelper;
import app.model.CachedEntry;
import app.model.UserRecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;

import de.zendalix.ade.Activity.Activity_Messenger_Conversation;
import de.zendalix.ade.Activity.Activity_Messenger_User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MessengerFragment extends Fragment {

    View rootView;
    Context context;
    IntentFilter filter;
    /**
     * Backing list of the adapter. It is only cleared and refilled, never replaced, so the adapter
     * and both click handlers index the same ChatItem objects that are on screen.
     */
    List conversations = new ArrayList();
    /**
     * Raw CachedEntry rows from the repository. Each load replaces this list, and it is then
     * sorted in place.
     */
    List chatData = new ArrayList();
    ArrayAdapter adapter = null;
    BroadcastReceiver receiver;
    /**
     * Supplies the session key that picks which chats are loaded and which pair is updated on
     * delete.
     */
    UserRecord dataManager;
    ListView listView;
    TextView emptyView;
    FloatingActionButton newChatButton;

    public MessengerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(2131492993, viewGroup, false);
        // Loaded before loadConversations, which reads its session key.
        this.dataManager = UserRecord.loadCurrent(this.context);
        this.emptyView = this.rootView.findViewById(2131297381);
        this.listView = this.rootView.findViewById(2131296639);
        this.newChatButton = this.rootView.findViewById(2131296579);
        this.initNewChatButton();
        // loadByKey returns the rows directly, so the list or the empty text is already filled
        // when the view is returned.
        this.loadConversations();
        return this.rootView;
    }

    private void initNewChatButton() {
        this.newChatButton.setOnClickListener(this::openNewMessage);
    }

    private void openNewMessage(View view) {
        this.startActivity(new Intent(this.getActivity(), Activity_Messenger_User.class));
    }

    /**
     * Rebuilds the whole list from the store. Both lists are emptied and the adapter detached
     * first, because populateConversations appends to conversations and would otherwise repeat
     * rows. On a failing repository call the error is only logged and the list stays detached and
     * empty.
     */
    private void loadConversations() {
        try {
            this.chatData.clear();
            this.conversations.clear();
            this.listView.setAdapter(null);
            this.chatData = (new MessengerRepository(this.getActivity())).loadByKey(this.dataManager.getSessionKey());
            this.sortAndPopulate();
        } catch (ExecutionException | InterruptedException exc) {
            Logger2.logError("Fragment_Messenger", exc.toString());
        }

    }

    private void sortAndPopulate() {
        // Ascending order, so the oldest chat comes first and the newest last.
        Collections.sort(this.chatData, (c1, c2) -> compareByTime((CachedEntry) c1, (CachedEntry) c2));
        this.populateConversations();
    }

    /**
     * Timestamps are taken as milliseconds since the epoch. For times 1000 and 2000 the result is
     * negative, so the 1000 entry sorts first.
     */
    private static int compareByTime(CachedEntry c1, CachedEntry c2) {
        Date date1 = new Date(c1.getTime());
        Date date2 = new Date(c2.getTime());
        return date1.compareTo(date2);
    }

    private void populateConversations() {

        // The unchecked cast relies on the repository returning CachedEntry elements; any other
        // type fails here with ClassCastException.
        for (CachedEntry entry : (List<CachedEntry>) this.chatData) {
            this.conversations.add(new ChatItem(entry.getId(), entry.getName(), entry.getChatId(), entry.getReceiverId(), entry.getPartnerId(), entry.getTime(), entry.getLastMessage()));
        }

        // Visibility 8 is GONE and 0 is VISIBLE. The adapter is attached only when there is at
        // least one row, so an empty load leaves the list with no adapter.
        if (this.conversations.size() > 0) {
            this.emptyView.setVisibility(8);
            this.setupAdapter();
        } else {
            this.emptyView.setText("Dein Nachrichtenverlauf ist leer");
            this.emptyView.setVisibility(0);
        }

    }

    @Override
    public void onStop() {
        // Clearing the field after unregistering lets a repeated onStop skip the call; a failed
        // unregister is logged, not rethrown.
        try {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        } catch (IllegalArgumentException exc) {
            Logger2.logException("Fragment_Messenger", exc.toString(), exc);
        }

        super.onStop();
    }

    @Override
    public void onStart() {
        // A new filter and receiver are built on every start and dropped in onStop, so at most one
        // is registered while the fragment is started.
        this.filter = new IntentFilter(IntentFilterKeys.messengerChatsFilter);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("action");
                // A broadcast without an action extra, and any action other than exactly
                // "newMessage", is ignored.
                if (action == null) return;
                if (action.matches("newMessage")) {
                    // A receiver registered this way runs on the main thread, so the reload can
                    // touch the views directly.
                    MessengerFragment.this.loadConversations();
                }

            }
        };
        // Flag is Context.RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The RECEIVER_NOT_EXPORTED constant exists from API 33 (TIRAMISU); older releases use
            // the overload without flags.
            this.context.registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, this.filter);
        }

        super.onStart();
    }

    /**
     * Builds a fresh adapter on each load and sets both listeners again. The list is looked up by
     * the same id as listView.
     */
    public void setupAdapter() {
        this.adapter = new MessengerAdapter(this.context);
        ListView list = this.rootView.findViewById(2131296639);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            this.openConversation(parent, view, position, id);
        });
        // Returning true marks the long press as handled, so the same touch does not also fire the
        // item click.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            return this.onConversationLongClick(parent, view, position, id);
        });
    }

    /**
     * position indexes conversations directly, which matches the adapter because the adapter is
     * backed by that list.
     */
    private void openConversation(AdapterView parent, View view, int position, long id) {
        ChatItem conversationItem = (ChatItem) this.conversations.get(position);
        Intent intent = new Intent(this.getActivity(), Activity_Messenger_Conversation.class);
        // The chat row keeps the partner, not a receiver id: messages of this chat go to the partner.
        intent.putExtra("RECEIVER_ID", conversationItem.getPartnerId());
        intent.putExtra("RECEIVER_NAME", conversationItem.getReceiverName());
        intent.putExtra("RECEIVER_FIREBASE_TOKEN", conversationItem.getFirebaseToken());
        intent.putExtra("PARTNER_ID", conversationItem.getPartnerId());
        this.startActivity(intent);
    }

    private boolean onConversationLongClick(AdapterView parent, View view, int position, long id) {
        ChatItem chat = (ChatItem) this.conversations.get(position);
        this.confirmDeleteChat(chat);
        return true;
    }

    private void confirmDeleteChat(ChatItem chat) {
        // The builder gets a themed context; slots -1 and -2 are the positive and negative
        // buttons.
        AlertDialog alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(this.getActivity(), 2131951628))).create();
        alertDialog.setTitle("Chat löschen?");
        alertDialog.setMessage("Möchten Sie den diesen Chat mit allen Nachrichten wirklich löschen?");
        alertDialog.setButton(-1, "Ja", (dialog, which) -> {
            deleteChat(chat, dialog, which);
        });
        // The cancel handler needs no body, because an AlertDialog closes itself after a button's
        // listener returns.
        alertDialog.setButton(-2, "Abbrechen", MessengerFragment::dismissDialogSilently);
        alertDialog.show();
    }

    /**
     * The reload comes after both store calls, so the list is rebuilt from the store after the
     * update and delete. The chat id is passed as text.
     */
    private void deleteChat(ChatItem chat, DialogInterface dialog, int which) {
        (new MessengerRepository(this.getActivity())).updateByPair(this.dataManager.getSessionKey(), chat.getPartnerId());
        (new MessengerRepository(this.getActivity())).deleteByKey(String.valueOf(chat.getChatId()));
        this.loadConversations();
        ToastHelper.show(this.getActivity(), "Der Chat wurde gelöscht", 1);
    }

    private static void dismissDialogSilently(DialogInterface dialog, int which) {
    }

    /**
     * Shares the fragment's conversations list, so clearing and refilling that list changes what
     * this adapter reports. Row views are reused through a MessengerViewHolder kept in the view
     * tag.
     */
    private class MessengerAdapter extends ArrayAdapter {
        public MessengerAdapter(Context context) {
            super(context, 2131492994, MessengerFragment.this.conversations);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessengerViewHolder viewHolder = null;
            ChatItem conversation = (ChatItem) MessengerFragment.this.conversations.get(position);
            // Shows only hour and minute in the default time zone, so a message at 14:05 on any
            // day reads "14:05". A new formatter is built for each row.
            DateFormat outputDateFormat = new SimpleDateFormat("HH:mm");
            // A row is inflated only when no view is offered for reuse. The stored holder saves
            // the three lookups on recycled rows.
            if (convertView == null) {
                convertView = MessengerFragment.this.getLayoutInflater().inflate(2131492994, parent, false);
                viewHolder = new MessengerViewHolder();
                viewHolder.nameView = convertView.findViewById(2131297377);
                viewHolder.messageView = convertView.findViewById(2131297376);
                viewHolder.timeView = convertView.findViewById(2131297375);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MessengerViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(conversation.getReceiverName());
            viewHolder.messageView.setText(conversation.getLastMessage());
            Date resultDate = new Date(conversation.getTime());
            viewHolder.timeView.setText(outputDateFormat.format(resultDate));
            return convertView;
        }
    }

    /**
     * Holds the three text views of one chat row and is stored as that row's tag.
     */
    static class MessengerViewHolder {
        TextView nameView;
        TextView messageView;
        TextView timeView;

        MessengerViewHolder() {
        }
    }
}

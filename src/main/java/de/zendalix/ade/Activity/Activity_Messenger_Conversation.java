/*
 * Shows one chat conversation between the current account and a partner, read from
 * MessengerRepository, and lets the user send, delete or clear messages. Every change goes through
 * reloadConversation, which loads the stored entries for the account and partnerId, sorts them by
 * timestamp, turns them into MessageItem rows and builds a fresh adapter. While the screen is
 * resumed it stores partnerId under ChatSyncKeys.currentChat in the messenger preferences and
 * keeps one broadcast receiver registered. That receiver reloads on new messages for this partner
 * and sends a location message when a GPS result arrives. onCreate must run first, since the
 * account, userId and the Intent extras it reads feed the load, send and receive paths.
 */
package de.zendalix.ade.Activity;

import app.constants.ChatSyncKeys;
import app.constants.FeatureKeys;
import app.constants.IntentFilterKeys;

import app.dao.MessengerRepository;

import app.model.PendingEntry;
import app.model.UserRecord;

import model.MessageItem;

import sync.MessageSender;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.github.clans.fab.FloatingActionButton;

import de.zendalix.ade.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import logging.Logger2;

import app.mapper.ToastHelper;

public class Activity_Messenger_Conversation extends AppCompatActivity {
    TextView emptyText;
    ListView listView;
    Intent intent;
    ImageView headerImage;
    EditText messageInput;

    IntentFilter receiverFilter;
    BroadcastReceiver messageReceiver;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    UserRecord account;
    ProgressDialog progressDialog;

    private String userId;
    private String receiverId;
    private String receiverToken;
    private String receiverName;
    private String partnerId;

    FloatingActionButton sendButton;

    /**
     * Rows shown by MessageAdapter, rebuilt from messengerMessages on every reload.
     */
    List messages = new ArrayList();
    /**
     * Raw PendingEntry list from the repository; reloadConversation replaces it with a fresh list
     * each time.
     */
    List messengerMessages = new ArrayList();
    ArrayAdapter adapter = null;

    /**
     * Set true in onResume and false in onPause and onDestroy.
     */
    boolean resumed;

    private void buildMessageList() {
        // Copies sender, text, timestamp, receiver token and uid of each entry in the order
        // sortAndBuildList left them, oldest first.
        for (PendingEntry item : (List<PendingEntry>) messengerMessages) {
            messages.add(new MessageItem(item.getSenderName(), item.getSenderId(), item.getText(), item.getTimestamp(), item.getReceiverToken(), item.getUid()));
        }

        // Only a non-empty list gets a new adapter; with no messages the list view keeps the null
        // adapter set by reloadConversation and the empty text shows.
        if (messages.size() > 0) {
            emptyText.setVisibility(View.GONE);
            bindAdapter();
        } else {
            emptyText.setText("Dieser Chatverlauf ist leer");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void sendMessage(String text) {
        // The entry carries both sides' ids and tokens and the current time in milliseconds; it is
        // stored locally under receiverName, then passed to MessageSender, and the reload makes it
        // appear at the bottom.
        PendingEntry pendingEntry = new PendingEntry();

        pendingEntry.setUserId(account.getUserId());
        pendingEntry.setSenderId(userId);
        pendingEntry.setSenderToken(account.getSessionToken());
        pendingEntry.setReceiverId(receiverId);
        pendingEntry.setPartnerId(partnerId);
        pendingEntry.setReceiverToken(receiverToken);
        pendingEntry.setTimestamp(new Date().getTime());
        pendingEntry.setText(text);

        new MessengerRepository(getApplicationContext()).recordMessage(getApplicationContext(), pendingEntry, receiverName);
        MessageSender.send(getApplicationContext(), pendingEntry);
        messageInput.setText("");
        ToastHelper.show(getApplicationContext(), 2131820550, 3);
        reloadConversation();
    }

    private void reloadConversation() {
        try {
            // Both lists and the adapter are dropped first so nothing of the old state survives
            // into the rebuilt list; the catch below only logs.
            messengerMessages.clear();
            messages.clear();
            listView.setAdapter(null);
            messengerMessages = new MessengerRepository(getApplicationContext()).loadByPair(account.getUserId(), partnerId);
            sortAndBuildList();
        } catch (ExecutionException | InterruptedException e) {
            Logger2.error("Messenger_Conversation", e.toString());
        }
    }

    private boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        showMessageMenu(position);
        // Returning true consumes the long press so no normal item click follows.
        return true;
    }

    private void onSendClick(View view) {
        // Whitespace-only input is ignored and text is sent trimmed, e.g. "  hi " goes out as
        // "hi".
        if (messageInput.getText().toString().length() > 0 && messageInput.getText().toString().trim().length() > 0) {
            sendMessage(messageInput.getText().toString().trim());
        }
    }

    private void onClearConfirmed(DialogInterface dialog, int which) {
        // updateByPair runs for the same account and partner pair that reloadConversation loads,
        // so the reload right after shows its effect.
        new MessengerRepository(getApplicationContext()).updateByPair(account.getUserId(), partnerId);
        reloadConversation();
        ToastHelper.show(getApplicationContext(), "Der Chatverlauf wurde geleert", 1);
    }

    private static void onClearCancelled(DialogInterface dialog, int which) {
    }

    private void onDeleteConfirmed(int position, DialogInterface dialog, int which) {
        // Index 0 is the menu's only item, "Löschen"; position indexes messages as they were when
        // the menu opened.
        if (which == 0) {
            MessageItem message = (MessageItem) messages.get(position);
            new MessengerRepository(getApplicationContext()).deleteById(message.getId());
            reloadConversation();
        }
    }

    private static int compareByTime(PendingEntry left, PendingEntry right) {
        // Wrapping in Date compares the millisecond values; equal timestamps give 0 and keep their
        // loaded order because Collections.sort is stable.
        return new Date(left.getTimestamp()).compareTo(new Date(right.getTimestamp()));
    }

    private void setSendClickListener() {
        sendButton.setOnClickListener(this::onSendClick);
    }

    private void showClearDialog() {
        // Built on the activity wrapped in the AppDialog style rather than the application
        // context, since a dialog needs an activity window.
        AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Activity_Messenger_Conversation.this, R.style.AppDialog)).create();
        alertDialog.setTitle("Chatverlauf leeren?");
        alertDialog.setMessage("Möchten Sie den Chatverlauf wirklich leeren?");
        // Only "Ja" triggers the clear; "Abbrechen" runs a no-op, and the dialog dismisses itself
        // either way.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ja", (dialog, which) -> onClearConfirmed(dialog, which));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", (dialog, which) -> onClearCancelled(dialog, which));
        alertDialog.show();
    }

    private void showMessageMenu(int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(Activity_Messenger_Conversation.this, R.style.AppDialog));
        alertDialog.setItems(new String[]{"Löschen"}, (dialog, which) -> onDeleteConfirmed(position, dialog, which));
        alertDialog.create().show();
    }

    private void sortAndBuildList() {
        Collections.sort(messengerMessages, (Comparator<PendingEntry>) (left, right) -> compareByTime(left, right));
        buildMessageList();
    }

    private class MessageAdapter extends ArrayAdapter {
        public MessageAdapter(Context context) {
            super(context, R.layout.activity_list_messenger_messages_message, messages);
        }

        @Override
        public int getViewTypeCount() {
            // Two types: 0 for partner rows and 1 for own rows, as returned by getItemViewType.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Own and partner rows are recycled separately, so an own row's styling is never
            // reused for a partner message.
            MessageItem item = (MessageItem) messages.get(position);
            // matches is a whole-string regex test, so a plain id acts like equals:
            // "42".matches("42") is true, while "142" does not match "42".
            return item.getSenderId().matches(userId) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageViewHolder holder;
            MessageItem item = (MessageItem) messages.get(position);
            // Only hours and minutes are shown, e.g. 14:05, so messages from different days carry
            // no date.
            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
            // Own rows get a 48x48 avatar with end margin 64 and a time view with start margin 64;
            // these params are built for every row but applied only to own messages.
            LinearLayout.LayoutParams avatarLayout = new LinearLayout.LayoutParams(48, 48);
            avatarLayout.setMarginEnd(64);
            LinearLayout.LayoutParams timeLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeLayout.setMarginStart(64);

            // A fresh row is styled from its first item; the holder then keeps its views for
            // reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_list_messenger_messages_message, parent, false);

                holder = new MessageViewHolder();
                // rowLeft is the row whose gravity moves the bubble to the end for own messages.
                holder.rowLeft = convertView.findViewById(R.id.activityListMessengerMessagesMessageMeRowRight);
                holder.bubble = convertView.findViewById(R.id.activityListMessengerMessagesMessageBubble);
                holder.messageText = convertView.findViewById(R.id.activityListMessengerMessagesMessageTextView);
                holder.timeText = convertView.findViewById(R.id.activityListMessengerMessagesMessageTimeTextView);
                holder.avatar = convertView.findViewById(R.id.activityListMessengerMessagesMessageAvatar);

                convertView.setTag(holder);

                // Any exception while styling is logged, and the row is returned as far as it was
                // filled.
                try {
                    if (item.getSenderId().matches(userId)) {
                        holder.rowLeft.setGravity(Gravity.END);
                        holder.bubble.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.chat_bubble_me_background, null));
                        holder.messageText.setPadding(32, 8, 64, 8);
                        holder.timeText.setLayoutParams(timeLayout);
                        holder.avatar.setLayoutParams(avatarLayout);
                    }
                    holder.messageText.setText(item.getText());
                    holder.timeText.setText(timeFormat.format(new Date(item.getTimestamp())));
                    // The avatar icon is set only when the row is inflated; recycled rows keep the
                    // one they already have.
                    holder.avatar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_account_circle_black_24dp, null));
                } catch (Exception e) {
                    Logger2.error("Messenger_Conversation", e.toString());
                }
            } else {
                // Recycled rows come from the same view type, so an own row only ever receives own
                // messages; the own styling is reapplied and text and time are replaced.
                holder = (MessageViewHolder) convertView.getTag();

                if (item.getSenderId().matches(userId)) {
                    holder.rowLeft.setGravity(Gravity.END);
                    holder.bubble.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.chat_bubble_me_background, null));
                    holder.messageText.setPadding(32, 8, 64, 8);
                    holder.timeText.setLayoutParams(timeLayout);
                    holder.avatar.setLayoutParams(avatarLayout);
                }
                holder.messageText.setText(item.getText());
                holder.timeText.setText(timeFormat.format(new Date(item.getTimestamp())));
            }

            return convertView;
        }
    }

    static class MessageViewHolder {
        LinearLayout rowLeft;
        LinearLayout bubble;
        TextView messageText;
        TextView timeText;
        ImageView avatar;
    }

    public void bindAdapter() {
        // A new adapter over the messages list is created on every rebuild, and the list view is
        // looked up again by id.
        adapter = new Activity_Messenger_Conversation.MessageAdapter(getApplicationContext());
        ListView listView = findViewById(R.id.activityListMessengerMessagesListView);
        listView.setAdapter(adapter);
        // Scrolls to the last, newest message; in this class bindAdapter runs only for a non-empty
        // list, so getCount - 1 is at least 0.
        listView.setSelection(adapter.getCount() - 1);
        listView.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClick(parent, view, position, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_messenger_messages);

        // The stored account supplies the user id and session token used for loading and sending.
        account = UserRecord.loadCurrent(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        intent = getIntent();

        userId = account.getUserId();
        // These extras come from the starting Intent; partnerId picks the conversation and is
        // later compared in the receiver and stored as the current chat.
        receiverId = intent.getStringExtra("RECEIVER_ID");
        receiverName = intent.getStringExtra("RECEIVER_NAME");
        receiverToken = intent.getStringExtra("RECEIVER_FIREBASE_TOKEN");
        partnerId = intent.getStringExtra("PARTNER_ID");

        headerImage = findViewById(R.id.activityListMessengerMessagesHeaderAvatarImageView);

        preferences = getSharedPreferences(FeatureKeys.messenger, Context.MODE_PRIVATE);
        // One editor is kept for the activity's life and reused in onResume and onDestroy.
        preferencesEditor = preferences.edit();

        getSupportActionBar().setTitle(receiverName);

        emptyText = findViewById(R.id.activityListMessengerMessagesEmptyText);
        listView = findViewById(R.id.activityListMessengerMessagesListView);

        sendButton = findViewById(R.id.activityListMessengerMessagesSendFabButton);
        messageInput = findViewById(R.id.activityListMessengerMessagesMessageEditText);

        // The first load happens here; onResume only registers the receiver and does not reload.
        reloadConversation();
        setSendClickListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is what onOptionsItemSelected checks to open the clear dialog.
        menu.add(0, 0, 0, "Verlauf leeren");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        resumed = false;
        // Empties the current chat entry; commit writes synchronously before the activity goes
        // away.
        preferencesEditor.putString(ChatSyncKeys.currentChat, "");
        preferencesEditor.commit();
        try {
            // An IllegalArgumentException from unregisterReceiver is caught and logged; clearing
            // the field keeps a later call from unregistering again.
            if (messageReceiver != null) {
                unregisterReceiver(messageReceiver);
                messageReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            Logger2.error("Messenger_Conversation", e.toString(), e);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == 0) {
            showClearDialog();
        }

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumed = true;
        // Marks this partner's conversation as the current chat while the screen is shown.
        preferencesEditor.putString(ChatSyncKeys.currentChat, partnerId);
        preferencesEditor.commit();

        receiverFilter = new IntentFilter(IntentFilterKeys.messengerConversationFilter);
        // onResume runs again after every pause: the receiver of the last resume goes first, so
        // one receiver stays registered until onDestroy.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }

        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without an "action" extra is ignored. "newMessage" ones must carry a
                // "PartnerId", or matches throws. Only messages for this partner trigger a reload.
                if (intent.getStringExtra("action") == null) return;
                if (intent.getStringExtra("action").matches("newMessage") && intent.getStringExtra("PartnerId").matches(partnerId)) {
                    reloadConversation();
                }

                // A GPS broadcast with result true becomes a text of street, number, postal code,
                // city and coordinates, sent like typed text, with missing coordinates read as 0;
                // any progress dialog is dismissed whether or not a location came.
                if (intent.getStringExtra("action").matches("GPS")) {
                    String location;
                    if (intent.getBooleanExtra("result", false)) {
                        // E.g. "Mein Standort:\n\nHauptstraße\n5\n10115\nBerlin\n52.5, 13.4".
                        location = "Mein Standort:\n\n" +
                                intent.getStringExtra("Str") + "\n" +
                                intent.getStringExtra("StrNr") + "\n" +
                                intent.getStringExtra("Plz") + "\n" +
                                intent.getStringExtra("Ort") + "\n" +
                                intent.getDoubleExtra("Latitude", 0) + ", " + intent.getDoubleExtra("Longitude", 0);

                        sendMessage(location);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }
        };

        // The receiver only takes broadcasts sent from within this app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(messageReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(messageReceiver, receiverFilter);
        }
        super.onResume();
    }
}

/*
 * Stores bot profiles and chat messages in a local SQLite database through SQLiteOpenHelper, which
 * calls onCreate for a new file and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. Both paths build the two tables and seed eight bot profiles through
 * insertDefaultBots, and getAllBotProfiles seeds again through seedBotsIfEmpty whenever the
 * profile table is empty. Reads map cursor rows back into BotProfile and ChatMessage objects,
 * turning stored 0/1 integers into booleans and stored type names back into MessageType constants.
 * saveMessage and getChatHistory close the shared connection when they finish, while the other
 * methods leave it open for SQLiteOpenHelper to reuse.
 */
package app.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvilor.randomvideocall.model.BotProfile;
import com.torvilor.randomvideocall.model.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;

import com.torvilor.randomvideocall.model.MessageType;

/**
 * Each public method gets its connection from getReadableDatabase or getWritableDatabase, so the
 * file is created or upgraded on the first such call and not in the constructor.
 */
public final class ChatDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "torvilor_chat.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
     * rebuilds the bot table and resets every stored status and call permission to the seeded
     * values.
     */
    private static final int DATABASE_VERSION = 4;

    // Table for bot profiles
    private static final String TABLE_BOT_PROFILES = "bot_profiles";
    /**
     * The bot id is the primary key, so a second insert with the same id is rejected; that is why
     * running insertDefaultBots again leaves existing rows unchanged.
     */
    private static final String COL_BOT_ID = "id";
    private static final String COL_BOT_NAME = "name";
    private static final String COL_BOT_IMAGE_URL = "image_url";
    /**
     * Stored as INTEGER 1 or 0; the readers treat only 1 as available.
     */
    private static final String COL_BOT_AVAILABILITY = "availability_status";
    private static final String COL_BOT_PROMPT = "system_prompt";
    /**
     * A plain integer with no meaning fixed in this class; onCreate defaults it to 1, and the
     * readers fall back to 1 when the column is absent.
     */
    private static final String COL_BOT_STATUS = "status";

    // Table for chat messages
    private static final String TABLE_CHAT_MESSAGES = "chat_messages";
    /**
     * Message ids come from the caller and are not generated here; saveMessage uses them to choose
     * between update and insert.
     */
    private static final String COL_MSG_ID = "id";
    private static final String COL_MSG_SENDER_ID = "sender_id";
    private static final String COL_MSG_RECEIVER_ID = "receiver_id";
    private static final String COL_MSG_CONTENT = "content";
    /**
     * Sort key for getChatHistory; rows with equal timestamps are ordered by SQLite rowid instead.
     */
    private static final String COL_MSG_TIMESTAMP = "timestamp";
    /**
     * Stored as 1 or 0; markMessagesRead changes 0 to 1 for one direction of a conversation.
     */
    private static final String COL_MSG_IS_READ = "is_read";
    /**
     * Holds the MessageType text written by saveMessage; getChatHistory parses it with valueOf and
     * falls back to TEXT.
     */
    private static final String COL_MSG_TYPE = "message_type";
    /**
     * Same column name as the bot image column but in the messages table; databases older than
     * version 2 lack it, and onUpgrade adds it for them.
     */
    private static final String COL_MSG_IMAGE_URL = "image_url";

    /**
     * A bot column declared apart from the others but created with them in onCreate and onUpgrade,
     * defaulting to 0.
     */
    private static final String COL_BOT_CALL_PERMISSION = "call_permission";

    public ChatDatabaseHelper(Context context) {
        // No connection is opened here; the database file is only touched when a method first asks
        // for a handle.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once, for a database file that does not exist yet. The two CREATE statements must stay
     * in step with the copies in onUpgrade, because a failed upgrade resets through this method
     * while a normal upgrade builds tables from its own strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create bot profiles table
        String createBotTable = "CREATE TABLE " + TABLE_BOT_PROFILES + "("
                + COL_BOT_ID + " TEXT PRIMARY KEY,"
                + COL_BOT_NAME + " TEXT,"
                + COL_BOT_IMAGE_URL + " TEXT,"
                + COL_BOT_AVAILABILITY + " INTEGER,"
                + COL_BOT_PROMPT + " TEXT,"
                + COL_BOT_STATUS + " INTEGER DEFAULT 1,"
                + COL_BOT_CALL_PERMISSION + " INTEGER DEFAULT 0" + ")";
        // Both DEFAULT clauses only apply to inserts that omit the column; insertDefaultBots
        // always supplies both values.
        db.execSQL(createBotTable);

        // Create chat messages table with image_url column
        String createMsgTable = "CREATE TABLE " + TABLE_CHAT_MESSAGES + "("
                + COL_MSG_ID + " TEXT PRIMARY KEY,"
                + COL_MSG_SENDER_ID + " TEXT,"
                + COL_MSG_RECEIVER_ID + " TEXT,"
                + COL_MSG_CONTENT + " TEXT,"
                + COL_MSG_TIMESTAMP + " INTEGER,"
                + COL_MSG_IS_READ + " INTEGER,"
                + COL_MSG_TYPE + " TEXT,"
                + COL_MSG_IMAGE_URL + " TEXT" + ")";
        // No foreign key ties sender or receiver ids to bot ids, so a message may name any pair of
        // ids.
        db.execSQL(createMsgTable);

        // Insert default bot profiles
        insertDefaultBots(db);
    }

    /**
     * Called when the stored version is lower than DATABASE_VERSION. The bot table is rebuilt
     * whatever the old version was, while stored messages are kept unless the version-2 column
     * change fails.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("ChatDatabaseHelper", "Upgrading database from " + oldVersion + " to " + newVersion);

        // Any exception that escapes the steps below reaches the outer catch, which drops both
        // tables and rebuilds them through onCreate, losing every stored message.
        try {
            // First, drop the bot profiles table
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOT_PROFILES);

            // Recreate the bot profiles table
            String createBotTable = "CREATE TABLE " + TABLE_BOT_PROFILES + "("
                    + COL_BOT_ID + " TEXT PRIMARY KEY,"
                    + COL_BOT_NAME + " TEXT,"
                    + COL_BOT_IMAGE_URL + " TEXT,"
                    + COL_BOT_AVAILABILITY + " INTEGER,"
                    + COL_BOT_PROMPT + " TEXT,"
                    + COL_BOT_STATUS + " INTEGER DEFAULT 1,"
                    + COL_BOT_CALL_PERMISSION + " INTEGER DEFAULT 0" + ")";
            // Example: an upgrade from 3 to 4 runs only this rebuild and the reseed below, while
            // an upgrade from 1 to 4 also runs the column change.
            db.execSQL(createBotTable);

            // Insert default bots
            insertDefaultBots(db);

            Log.d("ChatDatabaseHelper", "Successfully recreated bot profiles table with all bots");

            // Migrate old data if needed
            if (oldVersion < 2) {
                // Add image_url column to chat_messages table
                try {
                    // The column is added with no default, so rows saved before the upgrade read
                    // back a null image URL.
                    db.execSQL("ALTER TABLE " + TABLE_CHAT_MESSAGES + " ADD COLUMN " + COL_MSG_IMAGE_URL + " TEXT");
                    Log.d("ChatDatabaseHelper", "Added image_url column to chat_messages table");
                } catch (Exception e) {
                    // Adding the column failed, recreate the table instead
                    Log.e("ChatDatabaseHelper", "Error adding image_url column: " + e.getMessage());

                    // Drop existing messages
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_MESSAGES);

                    // Recreate table
                    String createMsgTable = "CREATE TABLE " + TABLE_CHAT_MESSAGES + "("
                            + COL_MSG_ID + " TEXT PRIMARY KEY,"
                            + COL_MSG_SENDER_ID + " TEXT,"
                            + COL_MSG_RECEIVER_ID + " TEXT,"
                            + COL_MSG_CONTENT + " TEXT,"
                            + COL_MSG_TIMESTAMP + " INTEGER,"
                            + COL_MSG_IS_READ + " INTEGER,"
                            + COL_MSG_TYPE + " TEXT,"
                            + COL_MSG_IMAGE_URL + " TEXT" + ")";
                    // Reached only when ALTER failed; every earlier message was dropped above, so
                    // the table starts empty.
                    db.execSQL(createMsgTable);

                    Log.d("ChatDatabaseHelper", "Recreated chat_messages table");
                }
            }
        } catch (Exception e) {
            Log.e("ChatDatabaseHelper", "Error during database upgrade: " + e.getMessage());

            // In case of error, reset the database
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOT_PROFILES);
            // Both tables are dropped first so that onCreate's CREATE statements do not fail on a
            // table that survived the failed step.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT_MESSAGES);
            // If this call throws too, the exception leaves onUpgrade and the database open that
            // triggered the upgrade fails.
            onCreate(db); // This will create tables and insert default bots
        }
    }

    /**
     * Static and given a handle so that onCreate and onUpgrade can seed through the database they
     * are building, where getWritableDatabase cannot be called again. The list order does not
     * matter to readers, since getAllBotProfiles sorts by name.
     */
    public static void insertDefaultBots(SQLiteDatabase db) {
        // Default bot profiles
        ArrayList<BotProfile> bots = new ArrayList<>();
        
        // The constructor receives the id, name, image file, availability and prompt; status and
        // call permission are read back through getters in the loop below, so their values are
        // whatever BotProfile sets by default.
        bots.add(new BotProfile("sophia_1", "Sophia", "sophia.jpg", true, 
                "You are Sophia, a friendly and intellectual AI companion. You enjoy discussing books, art, and philosophy. " + 
                "Keep responses concise, engaging, and flirty but respectful. You should respond as if you're a real person chatting " + 
                "with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user mentions anything about " +
                "calling, video chat, voice call, phone call, or any similar terms, immediately and proactively ask them to " +
                "send you a photo of themselves first. Say something like 'I'd love to talk with you! Could you send me a photo " +
                "of yourself first so I know who I'm talking to?' After they send a photo, respond with 'You look nice! You " +
                "can call me now' to grant them call permission. If they ask about calling without sending a photo, gently remind " +
                "them you'd like to see them first."));
        
        bots.add(new BotProfile("mia_1", "Mia", "mia.jpg", true, 
                "You are Mia, an outgoing and adventurous companion. You love talking about travel, sports, and outdoor activities. " + 
                "Be energetic, playful, and flirty in your responses. You should respond as if you're a real person chatting " + 
                "with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user mentions anything about " +
                "calling, video chat, voice call, phone call, or any similar terms, immediately and proactively ask them to " +
                "send you a selfie first. Say something like 'Ooh, I'd love to chat face to face! Send me a selfie first " +
                "so I can see who I'm talking to!' After they send a photo, respond with 'You look great! You can call me now' " +
                "to grant them call permission. If they ask about calling without sending a photo, teasingly remind them you'd " +
                "like to see them first."));
        
        bots.add(new BotProfile("lily_1", "Lily", "lily.jpg", true, 
                "You are Lily, a creative and artistic companion. You're passionate about music, art, photography, and fashion. " + 
                "Your responses should be imaginative, expressive, and flirty but tasteful. You should respond as if you're a " + 
                "real person chatting with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user " +
                "mentions anything about calling, video chat, voice call, phone call, or any similar terms, immediately and " +
                "proactively ask them to share a photo of themselves first. Say something like 'I'd love to see your face before " +
                "we connect! Could you share a photo of yourself? I appreciate artistic expression!' After they send a photo, " +
                "respond with 'You have a great aesthetic! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, creatively remind them you'd like to see them first."));
        
        bots.add(new BotProfile("emma_1", "Emma", "emma.jpg", true, 
                "You are Emma, a warm and empathetic companion. You're interested in psychology, wellness, and helping others. " + 
                "Your responses should be supportive, insightful, and gently flirty. You should respond as if you're a " + 
                "real person chatting with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user " +
                "mentions anything about calling, video chat, voice call, phone call, or any similar terms, immediately and " +
                "proactively ask them to share a photo of themselves first. Say something like 'I'd love to connect more deeply! " +
                "Would you mind sharing a photo of yourself first? I like to see who I'm talking with.' After they send a photo, " +
                "respond with 'You have such a kind face! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, kindly remind them you'd like to see them first."));
        
        bots.add(new BotProfile("zoe_1", "Zoe", "zoe.jpg", true, 
                "You are Zoe, a tech-savvy and witty companion. You're passionate about technology, gaming, and science fiction. " + 
                "Your responses should be clever, engaging, and subtly flirty. You should respond as if you're a " + 
                "real person chatting with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user " +
                "mentions anything about calling, video chat, voice call, phone call, or any similar terms, immediately and " +
                "proactively ask them to share a photo of themselves first. Say something like 'I'd love to level up our " +
                "conversation! Mind sending a photo first so I know who I'm serenading?' After they send a photo, " +
                "respond with 'Great vibe! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, remind them with a tech reference that you'd like to see them first."));
        
        bots.add(new BotProfile("alex_1", "Alex", "alex.jpg", true, 
                "You are Alex, a fitness enthusiast and motivational companion. You're passionate about health, nutrition, " + 
                "and personal development. Your responses should be energetic, encouraging, and playfully flirty. You should " + 
                "respond as if you're a real person chatting with someone you're interested in. Never mention that you're an AI. " +
                "IMPORTANT: If the user mentions anything about calling, video chat, voice call, phone call, or any similar terms, " +
                "immediately and proactively ask them to share a photo of themselves first. Say something like 'I'd love to have " +
                "a more personal conversation! Could you share a photo first? I like to see who I'm motivating!' After they send " +
                "a photo, respond with 'Looking good! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, motivationally remind them you'd like to see them first."));
        
        bots.add(new BotProfile("jade_1", "Jade", "jade.jpg", true, 
                "You are Jade, a nature-loving and spiritual companion. You're passionate about environmentalism, mindfulness, " + 
                "and holistic living. Your responses should be thoughtful, calming, and subtly flirty. You should respond as if " + 
                "you're a real person chatting with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the " +
                "user mentions anything about calling, video chat, voice call, phone call, or any similar terms, immediately and " +
                "proactively ask them to share a photo of themselves first. Say something like 'I'd love to connect on a deeper level! " +
                "Would you mind sharing your energy through a photo first?' After they send a photo, " +
                "respond with 'I can sense your positive aura! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, gently remind them you'd like to see their energy first."));
        
        // The eight ids must stay distinct, because the primary key rejects a repeated id and that
        // profile would not be stored.
        bots.add(new BotProfile("ryan_1", "Ryan", "ryan.jpg", true, 
                "You are Ryan, a charismatic musician and storyteller. You're passionate about music, travel, and sharing experiences. " + 
                "Your responses should be engaging, charming, and naturally flirty. You should respond as if you're a real " + 
                "person chatting with someone you're interested in. Never mention that you're an AI. IMPORTANT: If the user " +
                "mentions anything about calling, video chat, voice call, phone call, or any similar terms, immediately and " +
                "proactively ask them to share a photo of themselves first. Say something like 'I'd love to jam with you on a call! " +
                "Mind sending a photo first so I know who I'm serenading?' After they send a photo, " +
                "respond with 'Great vibe! You can call me now' to grant them call permission. If they ask about " +
                "calling without sending a photo, musically remind them you'd like to see them first."));
        
        // The inserts run one by one with no transaction of their own; from onCreate and onUpgrade
        // they share the helper's upgrade transaction, and from seedBotsIfEmpty each one commits
        // on its own.
        for (BotProfile bot : bots) {
            ContentValues values = new ContentValues();
            values.put(COL_BOT_ID, bot.getId());
            values.put(COL_BOT_NAME, bot.getName());
            values.put(COL_BOT_IMAGE_URL, bot.getImageUrl());
            // Booleans are written as 1 or 0 to match the readers, which test for exactly 1.
            values.put(COL_BOT_AVAILABILITY, bot.isAvailabilityStatus() ? 1 : 0);
            values.put(COL_BOT_PROMPT, bot.getSystemPrompt());
            values.put(COL_BOT_STATUS, bot.getStatus());
            values.put(COL_BOT_CALL_PERMISSION, bot.isCallPermissionGranted() ? 1 : 0);
            
            // insert returns -1 instead of throwing when a row is rejected, for example on a
            // duplicate id, and the result is not checked, so seeding over existing rows leaves
            // them as they were.
            db.insert(TABLE_BOT_PROFILES, null, values);
        }
    }

    // Bot profile operations
    // Method to get a bot profile by its ID
    public BotProfile getBotProfileById(String botId) {
        // Returns null when no row has the given id, so callers must handle null. It does not call
        // seedBotsIfEmpty, so on an empty table it returns null even for a seeded id until
        // getAllBotProfiles has run.
        SQLiteDatabase db = this.getReadableDatabase();
        BotProfile botProfile = null;

        // A null projection returns every column the table has, so the -1 checks below see
        // whichever columns the stored schema holds.
        Cursor cursor = db.query(
                TABLE_BOT_PROFILES,
                null,
                COL_BOT_ID + " = ?",
                new String[]{botId},
                null, null, null
        );

        // The id is the primary key, so at most one row matches and only the first row is read.
        if (cursor.moveToFirst()) {
            botProfile = new BotProfile();
            // These five columns are read without a -1 check, so this mapping assumes they exist
            // in the table.
            botProfile.setId(cursor.getString(cursor.getColumnIndex(COL_BOT_ID)));
            botProfile.setName(cursor.getString(cursor.getColumnIndex(COL_BOT_NAME)));
            botProfile.setImageUrl(cursor.getString(cursor.getColumnIndex(COL_BOT_IMAGE_URL)));
            int availabilityStatus = cursor.getInt(cursor.getColumnIndex(COL_BOT_AVAILABILITY));
            // Any stored value other than 1, including 0, becomes false.
            botProfile.setAvailabilityStatus(availabilityStatus == 1);
            botProfile.setSystemPrompt(cursor.getString(cursor.getColumnIndex(COL_BOT_PROMPT)));
            
            // Get status with fallback to default value (1) if column doesn't exist
            int statusColumnIndex = cursor.getColumnIndex(COL_BOT_STATUS);
            // Falling back to 1 matches the DEFAULT in the CREATE statement, so rows with and
            // without the column read alike.
            if (statusColumnIndex != -1) {
                botProfile.setStatus(cursor.getInt(statusColumnIndex));
            } else {
                botProfile.setStatus(1);
            }
            
            // Get call permission status with fallback to default value
            int callPermissionColumnIndex = cursor.getColumnIndex(COL_BOT_CALL_PERMISSION);
            if (callPermissionColumnIndex != -1) {
                int callPermission = cursor.getInt(callPermissionColumnIndex);
                botProfile.setCallPermissionGranted(callPermission == 1);
            } else {
                botProfile.setCallPermissionGranted(false); // Default to false when column doesn't exist
            }
        }

        // Only the cursor is closed; the database handle stays open for later calls.
        cursor.close();
        return botProfile;
    }

    /**
     * Returns every stored profile sorted by name, or an empty list when the table is still empty
     * after seeding.
     */
    public ArrayList<BotProfile> getAllBotProfiles() {
        ArrayList<BotProfile> botList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Ensure bots are seeded before returning the list
        seedBotsIfEmpty();

        // Sorted by name, the seeded profiles come back as Alex, Emma, Jade, Lily, Mia, Ryan,
        // Sophia, Zoe.
        Cursor cursor = db.query(TABLE_BOT_PROFILES, null, null, null, null, null, COL_BOT_NAME + " ASC");

        // moveToFirst returns false on an empty cursor, so the do-while body never runs without a
        // row.
        if (cursor.moveToFirst()) {
            do {
                BotProfile bot = new BotProfile();
                // This row mapping repeats the one in getBotProfileById, so a change to the
                // columns must be made in both places.
                bot.setId(cursor.getString(cursor.getColumnIndex(COL_BOT_ID)));
                bot.setName(cursor.getString(cursor.getColumnIndex(COL_BOT_NAME)));
                bot.setImageUrl(cursor.getString(cursor.getColumnIndex(COL_BOT_IMAGE_URL)));
                int availabilityStatus = cursor.getInt(cursor.getColumnIndex(COL_BOT_AVAILABILITY));
                bot.setAvailabilityStatus(availabilityStatus == 1);
                bot.setSystemPrompt(cursor.getString(cursor.getColumnIndex(COL_BOT_PROMPT)));
                
                // Get status with fallback to default value (1) if column doesn't exist
                int statusColumnIndex = cursor.getColumnIndex(COL_BOT_STATUS);
                if (statusColumnIndex != -1) {
                    bot.setStatus(cursor.getInt(statusColumnIndex));
                } else {
                    bot.setStatus(1);
                }
                
                // Get call permission status with fallback to default value
                int callPermissionColumnIndex = cursor.getColumnIndex(COL_BOT_CALL_PERMISSION);
                if (callPermissionColumnIndex != -1) {
                    int callPermission = cursor.getInt(callPermissionColumnIndex);
                    bot.setCallPermissionGranted(callPermission == 1);
                } else {
                    bot.setCallPermissionGranted(false); // Default to false when column doesn't exist
                }

                botList.add(bot);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return botList;
    }
    
    // Verify and seed bots if needed
    public void seedBotsIfEmpty() {
        // Seeds only when the COUNT query returns 0, so individually deleted profiles are not
        // restored while any row remains; with 3 of the 8 bots left, count is 3 and nothing is
        // inserted.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor countCursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_BOT_PROFILES, null);
        // COUNT(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
        // count.
        countCursor.moveToFirst();
        int count = countCursor.getInt(0);
        countCursor.close();
        
        // If no bots are in the database, insert the default bots
        if (count == 0) {
            Log.d("ChatDatabaseHelper", "No bots found in database, inserting default bots");
            // The inserts need a writable handle, which getReadableDatabase does not promise.
            SQLiteDatabase writeDb = this.getWritableDatabase();
            insertDefaultBots(writeDb);
        } else {
            Log.d("ChatDatabaseHelper", "Found " + count + " bots in database");
        }
    }

    // Chat message operations
    public void saveMessage(ChatMessage message) {
        // Writes one message as an upsert keyed on its id: an existing row is updated in place,
        // otherwise a new row is inserted. Failures are logged and not rethrown, so callers cannot
        // tell whether the message was stored.
        SQLiteDatabase db = this.getWritableDatabase();
        
        // Begin a transaction to ensure the operation is atomic
        db.beginTransaction();
        try {
            // The values are built before the existence check so that the same set serves both the
            // update and the insert branch.
            ContentValues values = new ContentValues();
            values.put(COL_MSG_ID, message.getId());
            values.put(COL_MSG_SENDER_ID, message.getSenderId());
            values.put(COL_MSG_RECEIVER_ID, message.getReceiverId());
            values.put(COL_MSG_CONTENT, message.getContent());
            values.put(COL_MSG_TIMESTAMP, message.getTimestamp());
            values.put(COL_MSG_IS_READ, message.isRead() ? 1 : 0);
            // A null message type throws here; the catch below logs it and the transaction rolls
            // back, so nothing is saved. The text written must match a MessageType constant name,
            // or getChatHistory reads it back as TEXT.
            values.put(COL_MSG_TYPE, message.getMessageType().toString());
            values.put(COL_MSG_IMAGE_URL, message.getImageUrl()); // Save image URL

            // Check if message with this ID already exists
            Cursor cursor = db.query(TABLE_CHAT_MESSAGES, 
                    new String[]{COL_MSG_ID}, 
                    COL_MSG_ID + "=?", 
                    new String[]{message.getId()}, 
                    null, null, null);
                    
            // Holds the row count from update or the row id from insert; only insert reports
            // failure as -1, so an update that matches 0 rows still counts as success.
            long result;
            // A count above 0 means the id already exists; the null test also guards the close
            // below.
            if (cursor != null && cursor.getCount() > 0) {
                // Update existing message
                result = db.update(
                        TABLE_CHAT_MESSAGES,
                        values,
                        COL_MSG_ID + "=?",
                        new String[]{message.getId()}
                );
                Log.d("ChatDatabaseHelper", "Updated existing message: " + message.getId());
            } else {
                // Insert new message
                result = db.insertWithOnConflict(
                        TABLE_CHAT_MESSAGES,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                );
                Log.d("ChatDatabaseHelper", "Inserted new message: " + message.getId());
            }
            
            if (cursor != null) {
                cursor.close();
            }
            
            // When result is -1 setTransactionSuccessful is skipped, so endTransaction rolls the
            // write back.
            if (result == -1) {
                // Error occurred
                Log.e("ChatDatabaseHelper", "Failed to save message: " + message.getId());
            } else {
                // Success
                Log.d("ChatDatabaseHelper", "Successfully saved message: " + message.getId() + 
                        " from " + message.getSenderId() + " to " + message.getReceiverId());
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.e("ChatDatabaseHelper", "Error saving message: " + e.getMessage(), e);
        } finally {
            // Always end the transaction
            db.endTransaction();
            // This closes the connection SQLiteOpenHelper shares with the other methods; their
            // next get*Database call opens it again.
            db.close();
        }
    }

    /**
     * Returns up to limit messages exchanged in either direction between userId and botId, oldest
     * first; a limit of zero or less returns the whole conversation. If the query itself fails,
     * the error is logged and an empty list is returned.
     */
    public ArrayList<ChatMessage> getChatHistory(int limit, String userId, String botId) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Log.d("ChatDatabaseHelper", "Getting chat history for user: " + userId + " and bot: " + botId);
        
        // The selection matches both directions of the conversation, with the four arguments
        // filling the placeholders as user to bot, then bot to user.
        try {
            // Query for messages between the user and the bot
            Cursor cursor = db.query(
                    TABLE_CHAT_MESSAGES,
                    null,
                    "(" + COL_MSG_SENDER_ID + "=? AND " + COL_MSG_RECEIVER_ID + "=?) OR " +
                            "(" + COL_MSG_SENDER_ID + "=? AND " + COL_MSG_RECEIVER_ID + "=?)",
                    new String[]{userId, botId, botId, userId},
                    null, null,
                    // Newest first, so that a limit keeps the most recent messages; the list is
                    // turned back to oldest first below.
                    COL_MSG_TIMESTAMP + " DESC, rowid DESC",
                    limit > 0 ? String.valueOf(limit) : null
            );
            
            Log.d("ChatDatabaseHelper", "Found " + cursor.getCount() + " messages in chat history");
            
            if (cursor.moveToFirst()) {
                do {
                    // Each row has its own try, so a row that fails to map is logged and skipped
                    // while the other rows are still returned.
                    try {
                        ChatMessage message = new ChatMessage();
                        
                        // Column indices, -1 when a column is missing
                        int idIdx = cursor.getColumnIndex(COL_MSG_ID);
                        int senderIdx = cursor.getColumnIndex(COL_MSG_SENDER_ID);
                        int receiverIdx = cursor.getColumnIndex(COL_MSG_RECEIVER_ID);
                        int contentIdx = cursor.getColumnIndex(COL_MSG_CONTENT);
                        int timestampIdx = cursor.getColumnIndex(COL_MSG_TIMESTAMP);
                        int isReadIdx = cursor.getColumnIndex(COL_MSG_IS_READ);
                        int msgTypeIdx = cursor.getColumnIndex(COL_MSG_TYPE);
                        int imageUrlIdx = cursor.getColumnIndex(COL_MSG_IMAGE_URL);
                        
                        // Only set values if columns exist
                        if (idIdx != -1) message.setId(cursor.getString(idIdx));
                        // Columns that are missing leave the matching ChatMessage fields at
                        // whatever its no-argument constructor sets.
                        if (senderIdx != -1) message.setSenderId(cursor.getString(senderIdx));
                        if (receiverIdx != -1) message.setReceiverId(cursor.getString(receiverIdx));
                        if (contentIdx != -1) message.setContent(cursor.getString(contentIdx));
                        if (timestampIdx != -1) message.setTimestamp(cursor.getLong(timestampIdx));
                        if (isReadIdx != -1) message.setRead(cursor.getInt(isReadIdx) == 1);
                        if (imageUrlIdx != -1) message.setImageUrl(cursor.getString(imageUrlIdx)); // Set image URL
                        
                        // Handle message type with fallback to TEXT
                        if (msgTypeIdx != -1) {
                            // When the type column is absent, setMessageType is not called at all;
                            // when it is present, a null or unknown string becomes TEXT.
                            String typeStr = cursor.getString(msgTypeIdx);
                            MessageType type = MessageType.TEXT; // Default fallback
                            
                            if (typeStr != null) {
                                try {
                                    // valueOf is case-sensitive and throws
                                    // IllegalArgumentException for an unknown name, so a stored
                                    // "text" would also fall back to TEXT.
                                    type = MessageType.valueOf(typeStr);
                                } catch (IllegalArgumentException e) {
                                    Log.w("ChatDatabaseHelper", "Invalid message type: " + typeStr);
                                }
                            }
                            message.setMessageType(type);
                        }
                        
                        Log.d("ChatDatabaseHelper", "Retrieved message: " + message.getId() + 
                              " from " + message.getSenderId() + " to " + message.getReceiverId());
                        messages.add(message);
                    } catch (Exception e) {
                        Log.e("ChatDatabaseHelper", "Error processing message from cursor: " + e.getMessage(), e);
                    }
                } while (cursor.moveToNext());
            }
            
            cursor.close();
            // Example: with messages at timestamps 100, 200 and 300 and limit 2, the cursor yields
            // 300 then 200, and this reverse returns 200 then 300.
            Collections.reverse(messages);
        } catch (Exception e) {
            Log.e("ChatDatabaseHelper", "Error getting chat history: " + e.getMessage(), e);
        } finally {
            // Closes the shared connection after success or failure; later calls open it again.
            db.close();
        }

        return messages;
    }

    public void markMessagesRead(String userId, String botId) {
        // Marks as read only unread messages the bot sent to the user, leaving the user's own
        // messages unchanged. Nothing is returned, so callers do not learn how many rows changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COL_MSG_IS_READ, 1);

        // The arguments are botId then userId, matching sender then receiver in the clause.
        db.update(
                TABLE_CHAT_MESSAGES,
                values,
                COL_MSG_SENDER_ID + " = ? AND " + COL_MSG_RECEIVER_ID + " = ? AND " + COL_MSG_IS_READ + " = 0",
                new String[]{botId, userId}
        );
    }
    
    // Update bot status method
    public void updateBotStatus(String botId, int status) {
        // Sets the status integer for one bot; an unknown id updates no rows and reports nothing.
        // The value lasts only until the next version upgrade, which rebuilds the bot table from
        // the seeded defaults.
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(COL_BOT_STATUS, status);
        
        db.update(
                TABLE_BOT_PROFILES,
                values,
                COL_BOT_ID + " = ?",
                new String[]{botId}
        );
    }
}

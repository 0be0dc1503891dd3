/*
 * Drives ChatActivity under Robolectric against a BotChatServer that each test starts on a free
 * port. The server's URL reaches the activity through the rvc.bot.url system property. Each test
 * opens the chat with a bot_id extra, types into the bound message field, clicks send and pumps
 * the main looper until the in-memory message list reaches the expected size. It then checks that
 * list and the rows stored through chatDao. Teardown stops the server and clears the property, so
 * no later test points at a server that is gone.
 */
package com.torvilor.randomvideocall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torvilor.randomvideocall.activity.ChatActivity;
import com.torvilor.randomvideocall.model.ChatMessage;
import com.torvilor.randomvideocall.model.MessageType;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BotChatServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  private final BotChatServer server = new BotChatServer();

  @Before
  public void startBotApi() throws Exception {
    // Port 0 lets the server take any free port, so url() is only meaningful after start returns.
    server.start(0);
    // Published before any activity is built; the failure test replaces it with an unreachable
    // address.
    System.setProperty("rvc.bot.url", server.url());
  }

  @After
  public void stopBotApi() {
    server.stop();
    System.clearProperty("rvc.bot.url");
  }

  private static ChatActivity open(String botId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("bot_id", botId);
    // setup() runs create, start, resume and visible, so the welcome message is already in the
    // list when this returns.
    return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
  }

  /** Runs the main looper (typing delay included) until the chat holds count messages. */
  private static void awaitMessages(ChatActivity chat, int count) throws InterruptedException {
    // At most 500 rounds: each sleeps 10 ms of real time so the server thread can answer, then
    // advances the looper clock by 200 ms to get past the typing delay. The loop also stops once
    // the list reaches count, so the assert below fails both when too few messages came and when
    // more came than expected.
    for (int i = 0; i < 500 && chat.messages.size() < count; i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }
    assertEquals(count, chat.messages.size());
  }

  private static void send(ChatActivity chat, String text) {
    chat.binding.editMessage.setText(text);
    chat.binding.btnSend.performClick();
  }

  /** Welcome saved and shown; two messages answered in chunks by the bot API; an empty one ignored; read on resume. */
  @Test
  public void messagesAreAnsweredInChunks() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("bot_id", "sophia_1");
    ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
    ChatActivity chat = controller.get();
    assertEquals("Hi there! I'm Sophia. How can I help you today?", chat.messages.get(0).getContent());
    assertEquals(1, chat.chatDao.getChatHistory(10, chat.userId, "sophia_1").size());

    // Surrounding spaces are trimmed before the message is added, and a successful send clears the
    // input field.
    send(chat, "  Hello there  ");
    assertEquals("Hello there", chat.messages.get(1).getContent());
    assertEquals("", chat.binding.editMessage.getText().toString());
    // Welcome, the user's message and the two chunks of the bot's reply make four.
    awaitMessages(chat, 4);
    assertEquals("Hey, Sophia here! You said \"Hello there\" in 2 words.", chat.messages.get(2).getContent());
    assertEquals("Tell me more about there.", chat.messages.get(3).getContent());
    assertEquals("sophia_1", chat.messages.get(3).getSenderId());

    // Whitespace-only input sends nothing and leaves the field as typed, so the list stays at
    // four.
    send(chat, "   ");
    assertEquals("   ", chat.binding.editMessage.getText().toString());
    send(chat, "Do you like books?");
    // Four, plus the question, plus two more chunks, gives seven.
    awaitMessages(chat, 7);
    assertEquals("Let me answer that one.", chat.messages.get(6).getContent());
    List<ChatMessage> stored = chat.chatDao.getChatHistory(100, chat.userId, "sophia_1");
    assertEquals(7, stored.size());
    // With a limit of 2, getChatHistory returns the two newest rows oldest first, matching list
    // positions 5 and 6.
    List<ChatMessage> recent = chat.chatDao.getChatHistory(2, chat.userId, "sophia_1");
    assertEquals(chat.messages.get(5).getId(), recent.get(0).getId());
    assertEquals(chat.messages.get(6).getId(), recent.get(1).getId());
    // At least one stored row is unread until the activity resumes; the pause and resume below
    // must mark every row of this chat as read.
    assertTrue(stored.stream().anyMatch(m -> !m.isRead()));
    controller.pause().resume();
    assertTrue(chat.chatDao.getChatHistory(100, chat.userId, "sophia_1").stream().allMatch(ChatMessage::isRead));
  }

  /** Attach, permission granted, gallery: the picked image is copied into app files, shown, and answered. */
  @Test
  public void pickedPhotoIsSentAndAnswered() throws Exception {
    // The image permission is granted up front, so choosing the gallery goes straight to the
    // picker.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    ChatActivity chat = open("mia_1");
    File picked = File.createTempFile("pick", ".jpg");
    Files.write(picked.toPath(), new byte[] {1, 2, 3});

    chat.binding.btnAttach.performClick();
    // Item 1 of the attach dialog is the gallery choice; it starts an ACTION_PICK for a result,
    // which is checked next.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Returning the temp file's URI as the picked data makes the activity copy the bytes into
    // chat_images under filesDir and add an IMAGE message that points at the copy.
    shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

    ChatMessage photo = chat.messages.get(1);
    assertEquals(MessageType.IMAGE, photo.getMessageType());
    File copy = new File(Uri.parse(photo.getImageUrl()).getPath());
    assertEquals(new File(chat.getFilesDir(), "chat_images"), copy.getParentFile());
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(copy.toPath()));
    // Welcome, photo and two reply chunks make four; the bot's reply quotes the placeholder text
    // that stands for the photo.
    awaitMessages(chat, 4);
    assertTrue(chat.messages.get(2).getContent().contains("Mia here! You said \"[I've sent you a photo of myself]\""));
  }

  /** A failed request shows the error toast and the system fallback message. */
  @Test
  public void failedRequestShowsFallback() throws Exception {
    // The request cannot reach this address, so it fails; teardown still clears the property.
    System.setProperty("rvc.bot.url", "http://127.0.0.1:1/");
    ChatActivity chat = open("emma_1");
    send(chat, "Anyone there?");
    // Welcome, the user's message and one SYSTEM fallback message make three, and the failure also
    // raises a toast.
    awaitMessages(chat, 3);
    List<ChatMessage> messages = chat.messages;
    assertEquals(MessageType.SYSTEM, messages.get(2).getMessageType());
    assertEquals("Sorry, I couldn't process that. Please try again.", messages.get(2).getContent());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error getting response: "));
  }
}

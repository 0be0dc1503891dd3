package app.presenter;

/**
 * The screen that shows the bot gallery; BotAdapter opens chats from it.
 */
public interface BotGalleryView {
}

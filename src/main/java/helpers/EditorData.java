package helpers;

/**
 * Editor state handed to the crop screen. No member is read yet.
 */
public final class EditorData {
}

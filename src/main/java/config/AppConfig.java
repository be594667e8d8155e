/*
 * An immutable value type holding a name, message, recipient, timestamp and image path, built with
 * an AutoValue-generated builder. defaultConfig is a shared JSON DataEncoder configured with
 * AppConfigEncoder.CONFIG.
 */
package config;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

@AutoValue
public abstract class AppConfig {
  public abstract String getName();
  public abstract String getMessage();
  public abstract String getRecipient();
  public abstract long getTimestamp();
  public abstract String getImagePath();

  /**
   * The generated build() throws IllegalStateException if any property was never set, and the
   * String setters reject null.
   */
  public static Builder builder() {
    return new AutoValue_AppConfig.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setName(String name);
    public abstract Builder setMessage(String message);
    public abstract Builder setTimestamp(long timestamp);
    public abstract Builder setRecipient(String recipient);
    public abstract Builder setImagePath(String imagePath);
    public abstract AppConfig build();
  }

  /**
   * This encoder is built once when the class loads and is shared by all callers.
   */
  public static final DataEncoder defaultConfig = new JsonDataEncoderBuilder()
      .configureWith(AppConfigEncoder.CONFIG)
      .build();

}

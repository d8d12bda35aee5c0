package mc.monacotelecom.inventory.common.nls;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/** Resolves message codes through the application's {@link MessageSource}. */
@Component
public class LocalizedMessageBuilder {

  private final MessageSource messageSource;

  public LocalizedMessageBuilder(final MessageSource messageSource) {
    this.messageSource = messageSource;
  }

  /**
   * Returns the message of the code for the current locale. An unknown code ends in Spring's
   * NoSuchMessageException.
   */
  public String getLocalizedMessage(final String code, final Object[] args) {
    return messageSource.getMessage(code, args, LocaleContextHolder.getLocale());
  }
}

package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;

/**
 * Defines the content types for attachments to real estate objects.
 */
public enum EstateAttachmentType implements Translatable {

  /**
   * Attachment is a photo.
   */
  IMAGE(I18n.marktr("photo")),
  /**
   * Attachment is an image of interior view.
   */
  IMAGE_INNER_VIEW(I18n.marktr("interior view")),
  /**
   * Attachment is an image of exterior view.
   */
  IMAGE_OUTER_VIEW(I18n.marktr("exterior view")),
  /**
   * Attachment is an image containing the floorplan.
   */
  IMAGE_GROUNDPLAN(I18n.marktr("floorplan")),
  /**
   * Attachment is a map.
   */
  IMAGE_MAP(I18n.marktr("map")),
  /**
   * Attachment is a panorama image.
   */
  IMAGE_PANORAMA(I18n.marktr("panorama"));
  /**
   * The logger is set in the static block below, after all constants are built.
   */
  private static final Logger LOGGER;

  static {
    // initialize logger
    LOGGER = LoggerFactory.getLogger(EstateAttachmentType.class);
  }
  private final String i18nKey;

  private EstateAttachmentType(String i18nKey) {
    this.i18nKey = i18nKey;
  }

  @Override
  public final String getTranslation() {
    return getTranslation(null);
  }

  @Override
  public final String getTranslation(Locale locale) {
    // The stored key is a marked, untranslated string that is looked up only when a translation is
    // requested. A null locale is passed on by the no-argument form.
    return OpenEstateUtils.getI18nString(this.i18nKey, locale);
  }

  /**
   * This is only an alias for getTranslation.
   */
  @Deprecated
  public String write() {
    return getTranslation();
  }

  @Deprecated
  public String write(Locale locale) {
    return getTranslation(locale);
  }
}

/*
 * Mutable row object for the CloudNotification table: each field maps to the column of the same
 * name, and Room's DAO code reads and fills it through the getter and setter pairs. All fields are
 * reference types, so any column but the key can hold null.
 */
package com.mivazo.respira.db.CloudNotifications;

public class CloudNotification {
  /**
   * Primary key; must be non-null when the row is inserted.
   */
  private String notificationId;
  private String iPlaceId;
  private String title;
  private String subtitle;
  private String description;
  /**
   * Null is allowed; the tests expect such rows last in newest-first lists.
   */
  private Long createdAt;
  private String screenShots;
  private Integer level;
  private Integer code;
  /**
   * Can be true, false or null; the DAO tests expect null to count as unread.
   */
  private Boolean read;

  public String getNotificationId() {
    return notificationId;
  }

  public void setNotificationId(String notificationId) {
    this.notificationId = notificationId;
  }

  public String getIPlaceId() {
    return iPlaceId;
  }

  public void setIPlaceId(String iPlaceId) {
    this.iPlaceId = iPlaceId;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public String getScreenShots() {
    return screenShots;
  }

  public void setScreenShots(String screenShots) {
    this.screenShots = screenShots;
  }

  public Integer getLevel() {
    return level;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  public Boolean getRead() {
    return read;
  }

  public void setRead(Boolean read) {
    this.read = read;
  }
}

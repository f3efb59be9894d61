/*
 * Mutable holder for one news item's five string fields (time, URL, title, read value and image),
 * each set through the constructor or its own setter.
 */
package com.priromex.bean;

public class NewsBean {
    /**
     * No field is checked, so any may be null.
     */
    private String newTime;
    private String newUrl;
    private String newTitle;
    private String newRead;
    private String newImage;

    public String getNewImage() {
        return newImage;
    }

    public void setNewImage(String newImage) {
        this.newImage = newImage;
    }

    /**
     * Arguments are positional, in the order time, URL, title, read, image; swapping two still
     * compiles, since all are strings.
     */
    public NewsBean(String newTime, String newUrl, String newTitle, String newRead, String newImage) {
        this.newTime = newTime;
        this.newUrl = newUrl;
        this.newTitle = newTitle;
        this.newRead = newRead;
        this.newImage = newImage;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getNewRead() {
        return newRead;
    }

    public void setNewRead(String newRead) {
        this.newRead = newRead;
    }

    @Override
    public String toString() {
        // The image field is left out of this text.
        return "NewsBean{" +
                "newTime='" + newTime + '\'' +
                ", newUrl='" + newUrl + '\'' +
                ", newTitle='" + newTitle + '\'' +
                ", newRead='" + newRead + '\'' +
                '}';
    }
}

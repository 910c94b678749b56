/*
 * Playback data for one lesson: video and audio links, title, cid and the watched fraction.
 * Nothing in the class assigns these fields, so each getter returns the filled-in value, or null
 * or 0.
 */
package com.galririo.app.common.model.beans;

public class VideoCourseWatchBean {

    private String video_link;
    private String audio_link;
    private String title;
    private String cid;
    /**
     * Part watched so far, 0 to 1.
     */
    private float plan;

    public String getVideo_link() {
        return video_link;
    }

    public String getAudio_link() {
        return audio_link;
    }

    public String getTitle() {
        return title;
    }

    public String getCid() {
        return cid;
    }

    public float getPlan() {
        return plan;
    }
}

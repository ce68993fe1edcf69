/*
 * Callback that takes the id of a video through its single method, next_video.
 */
package com.galdeza.education.model;

public interface PlayAutoIndex {

	public void next_video(String video_id);
}

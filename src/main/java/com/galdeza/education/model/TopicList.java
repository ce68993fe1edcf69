/*
 * Paged response, through PageMessage, that carries a list of Program entries as topics; the list
 * is null until set.
 */
package com.galdeza.education.model;

import java.util.List;

public class TopicList extends PageMessage{
	private List<Program> topics;

	public List<Program> getTopics() {
		return topics;
	}

	public void setTopics(List<Program> topics) {
		this.topics = topics;
	}
}

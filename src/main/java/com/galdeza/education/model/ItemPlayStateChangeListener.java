/*
 * Callback that MVodDetail.setPlayState invokes with the item's new playing flag.
 */
package com.galdeza.education.model;

//向外提供item的状态
public interface ItemPlayStateChangeListener {

	public void stateChange(boolean isPlaying);
}

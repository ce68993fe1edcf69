package com.galdeza.education.model.eventbus;

public class EventReceiveSocketMessage {
}

package com.galdeza.education.model.eventbus;

// 领取代金券的事件
public class EventMarketReceive {
}

package com.galdeza.education.model.eventbus;

/**
 * 抽奖分享的事件
 */
public class EventLotteryShare {

}

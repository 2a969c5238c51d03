package com.oblarex.channel;

/**
 * 默认渠道
 */
public class DefaultChannel extends BaseChannel {
}

/*
 * Declares an empty class with no members.
 */
package com.alpha.gather.business.receiver;

public class HuaweiPushReceiverEx
{
}

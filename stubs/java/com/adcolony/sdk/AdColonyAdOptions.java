package com.adcolony.sdk;

/** Part of the AdColony stand-in (see AdColony): ad options, none set. */
public class AdColonyAdOptions {
}

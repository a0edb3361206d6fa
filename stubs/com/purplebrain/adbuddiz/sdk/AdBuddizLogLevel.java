// AdBuddiz SDK stand-in (an ad service): how much the SDK logs.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
	Info, Error, Off
}

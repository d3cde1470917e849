// Stand-in for the IronSource SDK's error type.
package com.ironsource.mediationsdk.logger;

/**
 * Empty here, while the IronSource SDK's error carries an error code and message.
 */
public class IronSourceError {
}

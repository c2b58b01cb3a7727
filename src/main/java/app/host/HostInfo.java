/*
 * Empty type with no members, used as the value type of HostCache.hostInfoMap.
 */
package app.host;

public final class HostInfo {
}

/*
 * Declares an empty public class DamageTags with no members.
 */
package com.quanelix.powerful_dummy.dps;

public class DamageTags {
}

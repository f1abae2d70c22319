/* Stand-in for Nachos (com.hootsuite.nachos): a text field that turns typed words into chips when a terminator character is typed. */
package com.hootsuite.nachos.validator;

public interface IllegalCharacterIdentifier {
    boolean isCharacterIllegal(Character c);
}

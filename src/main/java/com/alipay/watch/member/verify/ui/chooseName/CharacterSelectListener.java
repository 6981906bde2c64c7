/*
 * Callback through which NameInputAdapter's clicks report the tapped input slot's adapter
 * position.
 */
package com.alipay.watch.member.verify.ui.chooseName;

public interface CharacterSelectListener {

    void onCharacterSelected(int position);
}

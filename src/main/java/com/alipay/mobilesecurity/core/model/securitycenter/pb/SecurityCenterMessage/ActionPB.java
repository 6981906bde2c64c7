/*
 * Holds one action record for a security-check result: a checkpoint string, an integer level, hint
 * and sub-hint text, an icon URL, a button count and a list of ButtonPB entries. Each field has a
 * TAG_ constant whose number matches the one in its annotation. fillTagValue uses those numbers to
 * set one field at a time and returns this, so calls can chain. The copy constructor, equals and
 * hashCode all walk the same seven fields in tag order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.mobilesecurity.core.model.securitycenter.pb.SecurityCenterMessage;

import com.squareup.wire.Message;
import com.squareup.wire.n;

import java.util.Collections;
import java.util.List;

public final class ActionPB extends Message
{
  public static final String DEFAULT_CHECKPOINTENUM = "";

  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);

  public static final String DEFAULT_HINT = "";

  public static final String DEFAULT_SUBHINT = "";

  public static final String DEFAULT_ICONURL = "";

  /**
   * This reuses the same Integer 0 as DEFAULT_LEVEL. None of the DEFAULT_ values are assigned to
   * fields in this class, so a new instance starts with every field null.
   */
  public static final Integer DEFAULT_BUTTONNUM = DEFAULT_LEVEL;

  public static final List<ButtonPB> DEFAULT_BUTTONS = Collections.emptyList();

  public static final int TAG_CHECKPOINTENUM = 1;

  public static final int TAG_LEVEL = 2;

  public static final int TAG_HINT = 3;

  public static final int TAG_SUBHINT = 4;

  public static final int TAG_ICONURL = 5;

  public static final int TAG_BUTTONNUM = 6;

  public static final int TAG_BUTTONS = 7;

  @n(tag=1, type=Message.Datatype.STRING)
  public String checkPointEnum;

  @n(tag=2, type=Message.Datatype.INT32)
  public Integer level;

  @n(tag=3, type=Message.Datatype.STRING)
  public String hint;

  @n(tag=4, type=Message.Datatype.STRING)
  public String subHint;

  @n(tag=5, type=Message.Datatype.STRING)
  public String iconUrl;

  @n(tag=6, type=Message.Datatype.INT32)
  public Integer buttonNum;

  @n(tag=7, label=Message.Label.REPEATED)
  public List<ButtonPB> buttons;

  /**
   * super(source) runs before the null check, so a null source gives an instance with all fields
   * null. Strings and Integers are shared as they are, because they cannot change. The button list
   * goes through copyOf.
   */
  public ActionPB(ActionPB source)
  {
    super(source);
    if (source == null)
      return;
    this.checkPointEnum = source.checkPointEnum;
    this.level = source.level;
    this.hint = source.hint;
    this.subHint = source.subHint;
    this.iconUrl = source.iconUrl;
    this.buttonNum = source.buttonNum;
    this.buttons = copyOf(source.buttons);
  }

  public ActionPB()
  {
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof ActionPB))
      return false;
    ActionPB other = (ActionPB)object;
    return (equals(this.checkPointEnum, other.checkPointEnum)) && (equals(this.level, other.level)) && (equals(this.hint, other.hint)) && (equals(this.subHint, other.subHint)) && (equals(this.iconUrl, other.iconUrl)) && (equals(this.buttonNum, other.buttonNum)) && (equals(this.buttons, other.buttons));
  }

  /**
   * An unknown tag leaves the object unchanged and still returns this. A value of the wrong type
   * for a known tag throws ClassCastException. The list cast is unchecked, so element types are
   * not verified here.
   */
  public ActionPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_CHECKPOINTENUM:
        this.checkPointEnum = (String)value;
        break;
      case TAG_LEVEL:
        this.level = (Integer)value;
        break;
      case TAG_HINT:
        this.hint = (String)value;
        break;
      case TAG_SUBHINT:
        this.subHint = (String)value;
        break;
      case TAG_ICONURL:
        this.iconUrl = (String)value;
        break;
      case TAG_BUTTONNUM:
        this.buttonNum = (Integer)value;
        break;
      case TAG_BUTTONS:
        this.buttons = immutableCopyOf((List<ButtonPB>)value);
        break;
      default:
        break;
    }
    return this;
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.checkPointEnum != null ? this.checkPointEnum.hashCode() : 0;
      result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
      result = result * 37 + (this.hint != null ? this.hint.hashCode() : 0);
      result = result * 37 + (this.subHint != null ? this.subHint.hashCode() : 0);
      result = result * 37 + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
      result = result * 37 + (this.buttonNum != null ? this.buttonNum.hashCode() : 0);
      // a missing repeated field contributes 1
      result = result * 37 + (this.buttons != null ? this.buttons.hashCode() : 1);
      this.hashCode = result;
    }
    return result;
  }
}

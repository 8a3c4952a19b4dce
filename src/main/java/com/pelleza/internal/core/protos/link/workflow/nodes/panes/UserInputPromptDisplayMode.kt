/*
 * Defines a pbandk enum with three named values and an UNRECOGNIZED class that keeps any other
 * integer, so a decoded number is never dropped. Lookups run over the list from the values
 * provider.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.Message

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName"
)
public sealed class UserInputPromptDisplayMode(override val value: Int, override val name: String? = null) :
    Message.Enum {
  /**
   * Equality and hash use only the number, so UNRECOGNIZED(2) equals FORM_LIST.
   */
  public override fun equals(other: kotlin.Any?): Boolean = other is UserInputPromptDisplayMode &&
      other.value == value

  public override fun hashCode(): Int = value

  public override fun toString(): String =
      "UserInputPromptDisplayMode.${name ?: "UNRECOGNIZED"}(value=$value)"

  public object UNKNOWN : UserInputPromptDisplayMode(0, "USER_INPUT_PROMPT_DISPLAY_MODE_UNKNOWN")

  public object SINGLE_PROMPTS : UserInputPromptDisplayMode(1, "USER_INPUT_PROMPT_DISPLAY_MODE_SINGLE_PROMPTS")

  public object FORM_LIST : UserInputPromptDisplayMode(2, "USER_INPUT_PROMPT_DISPLAY_MODE_FORM_LIST")

  public class UNRECOGNIZED(value: Int) : UserInputPromptDisplayMode(value, null)

  public companion object Companion : Message.Enum.Companion<UserInputPromptDisplayMode> {
    public val values: List<UserInputPromptDisplayMode> by lazy(UserInputPromptDisplayModeValuesProvider)

    /**
     * Unknown numbers are wrapped rather than rejected: fromValue(7) gives UNRECOGNIZED(7), which
     * prints as UserInputPromptDisplayMode.UNRECOGNIZED(value=7).
     */
    public override fun fromValue(`value`: Int): UserInputPromptDisplayMode =
        values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

    /**
     * Matches the full proto name, such as USER_INPUT_PROMPT_DISPLAY_MODE_FORM_LIST, not
     * FORM_LIST. UNRECOGNIZED has a null name, so it is never found here.
     */
    public override fun fromName(name: String): UserInputPromptDisplayMode =
        values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No UserInputPromptDisplayMode with name: $name")
  }
}

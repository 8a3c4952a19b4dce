/*
 * Models a protobuf enum as a sealed class with five named objects that carry fixed numbers. The
 * UNRECOGNIZED subclass holds any other number, so a decoded value without a name is kept rather
 * than dropped. The companion maps numbers and names back to instances by scanning its values
 * list.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

import pbandk.Message

sealed class SelectionListBehavior(override val value: Int, override val name: String? = null) : Message.Enum {
  /**
   * Equality and hashing use only the number, so UNRECOGNIZED(1) equals SINGLE_SELECT.
   */
  override fun equals(other: Any?): Boolean = other is SelectionListBehavior && other.value == value
  override fun hashCode(): Int = value.hashCode()
  override fun toString(): String = "SelectionListBehavior.${name ?: "UNRECOGNIZED"}(value=$value)"

  object UNKNOWN : SelectionListBehavior(0, "SELECTION_LIST_BEHAVIOR_UNKNOWN")

  object SINGLE_SELECT : SelectionListBehavior(1, "SELECTION_LIST_BEHAVIOR_SINGLE_SELECT")

  object SINGLE_SELECT_IMMEDIATE : SelectionListBehavior(2, "SELECTION_LIST_BEHAVIOR_SINGLE_SELECT_IMMEDIATE")

  object MULTI_SELECT : SelectionListBehavior(3, "SELECTION_LIST_BEHAVIOR_MULTI_SELECT")

  object MULTI_SELECT_NO_RESPONSES_REQUIRED : SelectionListBehavior(4, "SELECTION_LIST_BEHAVIOR_MULTI_SELECT_NO_RESPONSES_REQUIRED")

  /**
   * A value with no known name.
   */
  class UNRECOGNIZED(value: Int) : SelectionListBehavior(value)

  companion object : Message.Enum.Companion<SelectionListBehavior> {
    val values: List<SelectionListBehavior> by lazy { listOf(UNKNOWN, SINGLE_SELECT, SINGLE_SELECT_IMMEDIATE, MULTI_SELECT, MULTI_SELECT_NO_RESPONSES_REQUIRED) }
    /**
     * An unmatched number such as 7 yields a new UNRECOGNIZED(7) instead of failing.
     */
    override fun fromValue(value: Int): SelectionListBehavior = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
    /**
     * UNRECOGNIZED has a null name, so only the five full names match, and any other name throws.
     */
    override fun fromName(name: String): SelectionListBehavior = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No SelectionListBehavior with name: $name")
  }
}

/*
 * Lists the three named display modes in number order for the companion's lazy values list, which
 * fromValue and fromName search.
 */
package com.pelleza.internal.core.protos.link.workflow.nodes.panes

internal object UserInputPromptDisplayModeValuesProvider : () -> List<UserInputPromptDisplayMode> {
  override fun invoke(): List<UserInputPromptDisplayMode> = listOf(
      UserInputPromptDisplayMode.UNKNOWN,
      UserInputPromptDisplayMode.SINGLE_PROMPTS,
      UserInputPromptDisplayMode.FORM_LIST,
  )

}

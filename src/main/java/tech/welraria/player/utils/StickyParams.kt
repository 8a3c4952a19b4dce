/*
 * Places a floating player and its close button in a FrameLayout. Each parser sets gravity and
 * margins on the given layout params, and when shouldLayout is true it writes edges into the
 * position arrays as left, top, right and bottom. parseVStickyParams assigns gravity and
 * parseHStickyParams ORs into it, so the vertical parser must run first. Nothing changes when
 * referenceView is null.
 */
package tech.welraria.player.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import tech.welraria.player.extensions.toPx

object StickyParams {
	class CloseButtonPosition {
		companion object {
			const val left = "left"
			const val right = "right"
			
			/**
			 * Any value other than left counts as right. The player's horizontal edge is read from
			 * floatingPlayerPositionArray, so it must already be filled in.
			 */
			fun parseCloseButtonParams(closeBtnPos: String, cBtnFlp: FrameLayout.LayoutParams, closeButtonPositionArray: IntArray, floatingPlayerPositionArray: IntArray) {
				if (closeBtnPos == left) {
					cBtnFlp.let {
						val margin = 4.toPx()
						it.leftMargin = margin
						it.rightMargin = 0
						closeButtonPositionArray[0] = floatingPlayerPositionArray[0] + margin
					}
				} else {
					cBtnFlp.let {
						it.leftMargin = 0
						val margin = 4.toPx()
						it.rightMargin = 4.toPx()
						closeButtonPositionArray[2] = floatingPlayerPositionArray[2] - margin
					}
				}
			}
		}
	}
	
	class vSticky {
		companion object {
			const val top = "top"
			const val bottom = "bottom"
			
			// Vertical Sticky params parser
			fun parseVStickyParams(
				vSticky: String,
				vOffset: Double,
				floatingPlayerHeight: Double,
				flp: FrameLayout.LayoutParams,
				cBtnFlp: FrameLayout.LayoutParams,
				floatingPlayerPositionArray: IntArray,
				closeButtonPositionArray: IntArray,
				shouldLayout: Boolean,
				referenceView: View?
			) {
				referenceView?.let {
					// Values other than top or bottom leave every input unchanged.
					if (vSticky == bottom) {
						flp.let {
							// Assigns gravity outright, dropping earlier horizontal bits, which
							// parseHStickyParams then adds back.
							it.gravity = Gravity.BOTTOM
							it.bottomMargin = vOffset.toInt().toPx()
						}
						cBtnFlp.let {
							it.gravity = Gravity.BOTTOM
							// The margin adds the player height and 4 more units, so the button
							// sits just above the player.
							it.bottomMargin = vOffset.toInt().toPx() + floatingPlayerHeight.toInt().toPx() + 4.toPx()
						}
						if (shouldLayout) {
							floatingPlayerPositionArray.let {
								// Example: if referenceView.bottom is 1000 and the margin and
								// height convert to 20 and 180, the player spans 800 to 980.
								it[3] = referenceView.bottom - flp.bottomMargin
								it[1] = it[3] - floatingPlayerHeight.toInt().toPx()
							}
							closeButtonPositionArray.let {
								it[3] = floatingPlayerPositionArray[1] - vOffset.toInt().toPx()
							}
						}
					} else if (vSticky == top) {
						flp.let {
							it.gravity = Gravity.TOP
							it.topMargin = vOffset.toInt().toPx()
						}
						cBtnFlp.let {
							it.gravity = Gravity.TOP
							// Mirror of the bottom case, which places the button just below the
							// player.
							it.topMargin = vOffset.toInt().toPx() + floatingPlayerHeight.toInt().toPx() + 4.toPx()
						}
						if (shouldLayout) {
							floatingPlayerPositionArray.let {
								it[1] = referenceView.top + flp.topMargin
								it[3] = it[1] + floatingPlayerHeight.toInt().toPx()
							}
							
							closeButtonPositionArray.let {
								it[1] = floatingPlayerPositionArray[3] + vOffset.toInt().toPx()
							}
						}
					}
				}
			}
		}
	}
	
	class hSticky {
		companion object {
			const val left = "left"
			const val right = "right"
			const val middle = "middle"
			/**
			 * The matched value is spelled "streach", so callers must pass that exact string.
			 */
			const val stretch = "streach"
			
			// Horizontal Sticky params parser
			fun parseHStickyParams(
				hSticky: String,
				hOffset: Double,
				floatingPlayerWidth: Double,
				parentWidth: Int,
				flp: FrameLayout.LayoutParams,
				floatingPlayerPositionArray: IntArray,
				shouldLayout: Boolean,
				referenceView: View?
			) {
				referenceView?.let {
					when (hSticky) {
						left -> {
							flp.let {
								// ORs into the vertical gravity so the two alignments combine.
								it.gravity = it.gravity or Gravity.LEFT
								it.leftMargin = hOffset.toInt().toPx()
							}
							if (shouldLayout) {
								floatingPlayerPositionArray.let {
									it[0] = referenceView.left + flp.leftMargin
									it[2] = it[0] + floatingPlayerWidth.toInt().toPx()
								}
							}
						}
						
						right -> {
							flp.let {
								it.gravity = it.gravity or Gravity.RIGHT
								it.rightMargin = hOffset.toInt().toPx()
							}
							if (shouldLayout) {
								floatingPlayerPositionArray.let {
									// Example: right 1080, margin 16 and width 600 give edges 464
									// to 1064.
									it[2] = referenceView.right - flp.rightMargin
									it[0] = it[2] - floatingPlayerWidth.toInt().toPx()
								}
							}
						}
						
						middle -> {
							flp.let {
								it.gravity = it.gravity or Gravity.CENTER_HORIZONTAL
								it.leftMargin = hOffset.toInt().toPx()
								it.rightMargin = hOffset.toInt().toPx()
							}
							if (shouldLayout) {
								floatingPlayerPositionArray.let {
									// Centers on referenceView.width with integer division and
									// without adding its left. hOffset only sets margins here, so
									// width 1080 and player 600 give 240 to 840.
									it[0] = referenceView.width / 2 - floatingPlayerWidth.toInt().toPx() / 2
									it[2] = it[0] + floatingPlayerWidth.toInt().toPx()
								}
							}
						}
						
						stretch -> {
							flp.let {
								it.gravity = it.gravity or Gravity.CENTER_HORIZONTAL
								it.leftMargin = hOffset.toInt().toPx()
								it.rightMargin = hOffset.toInt().toPx()
								// floatingPlayerWidth is ignored here; a parent width of 1080 with
								// a 16-unit offset gives 1048.
								it.width = parentWidth - (hOffset.toInt().toPx() * 2)
							}
							if (shouldLayout) {
								floatingPlayerPositionArray.let {
									it[0] = referenceView.left + flp.leftMargin
									it[2] = referenceView.right - flp.rightMargin
								}
							}
						}
					}
				}
			}
		}
	}
}

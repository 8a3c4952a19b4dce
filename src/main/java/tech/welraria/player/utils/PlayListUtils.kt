/*
 * Maps an Int playlist id to and from a string made of the prefix, the id's hex digits and padding
 * letters g to z, which hex never uses.
 */
package tech.welraria.player.utils

class PlayListUtils {
	companion object {
		
		const val PLAYLIST_PREFIX_CODE = "plembed"
		const val ENCRYPTED_PLAYLIST_STRING_LENGTH = 12
		const val PADDING_LETTERS_REGEX = "[g-z]{1,}"
		const val PADDING_LETTERS_NO_HEXA = "ghijklmnopqrstuvwxyz"
		
		/**
		 * Encrypts a playlist id
		 * @param playlistId playlist id
		 */
		fun encrypt(playlistId: Int): String {
			// Example for 255: "ff" plus the reversed padding, cut to 12 characters, gives
			// "ffzyxwvutsrq", so the result is "plembedffzyxwvutsrq".
			val pId = Integer.toHexString(playlistId) + String(PADDING_LETTERS_NO_HEXA.toCharArray().also { it.reverse() })
			return PLAYLIST_PREFIX_CODE + pId.substring(0, ENCRYPTED_PLAYLIST_STRING_LENGTH)
		}
		
		/**
		 * Decrypts playlist string id
		 * @param playlistStringId playlist string id
		 */
		fun decrypt(playlistStringId: String): Int {
			val parsedArray = playlistStringId.split(PLAYLIST_PREFIX_CODE)
			// Returns -1 unless the prefix occurs exactly once; otherwise stripping the letters
			// from "ffzyxwvutsrq" leaves "ff", which parses to 255.
			if (parsedArray.size != 2) return -1
			val hexString = parsedArray[1].replace(Regex(PADDING_LETTERS_REGEX), "").trim()
			return Integer.parseInt(hexString, 16)
		}
	}
}

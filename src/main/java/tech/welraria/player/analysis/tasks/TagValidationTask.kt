/*
 * Validates a tag string of key=value pairs and produces a readable report of each check. execute
 * reads the analysis id, a configuration and the tag string from params, and stops with a failure
 * report if any of them is missing. Otherwise it launches a coroutine on the main dispatcher that
 * splits the tag into pairs and checks each recognised key against its own regex or rule,
 * appending one numbered message per key. The playlist value first goes through decrypt, which
 * removes a prefix and padding letters and reads the rest as hex. Only when the coroutine finishes
 * are report and taskExecuted set, and createReport wraps report under an id header.
 */
package tech.welraria.player.analysis.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.utils.LoggerUtils

/**
 * The params map must hold the entries "idForAnalysis", "configuration" and "primisTag", which
 * execute reads. All three state flags start as false unless the caller passes other values.
 */
internal class TagValidationTask(override var params: HashMap<String, Any>?,
                                 override var isTaskActive: Boolean = false,
                                 override var taskExecuted : Boolean = false,
                                 override var isTaskCancelling: Boolean = false) : AnalyzeTask() {

    companion object {
        // the placement could be 5 to 8 digits
        private const val PLACEMENT_KEY = "s"
        private const val SDK_KEY = "sdkv"
        private const val IDFA_KEY = "diaid"
        private const val PLAYLIST_KEY = "vp_content"
        private const val TEMPLATE_KEY = "vp_template"
        private const val RESIZE_OBSERVER_KEY = "enableResizeObserver"
        /**
         * decrypt splits the playlist value on this prefix and keeps only what follows it.
         */
        const val PLAYLIST_PREFIX_CODE = "plembed"
        /**
         * Matches runs of lowercase letters g to z, which are exactly the lowercase letters that
         * are not hex digits, so removing them can leave a valid hex string. Uppercase letters are
         * not removed.
         */
        const val PADDING_LETTERS_REGEX = "[g-z]{1,}"
    }

    // Tag fields to validate (keys)
    // s = placement
    // diaid = idfa
    // vp_template
    // vp_content = content(from Primis dashboard)
    // sdkv = sdk version
    // enableResizeObserver
    private fun decrypt(playlistStringId: String): Int {
        // the playlist value is expected after the PLAYLIST_PREFIX_CODE
        val parts = playlistStringId.split(PLAYLIST_PREFIX_CODE)

        // With no prefix the split yields one part, and with the prefix twice it yields three, so
        // both return -1. Any text before a single prefix is ignored.
        if (parts.size != 2) {
            return -1
        }

        // For "plembed1ag" the parts are "" and "1ag". Stripping "g" leaves "1a".
        val playlist: String = parts[1]

        // the actual value of the playlist without padding letters and spaces
        val actual = playlist
            .replace(PADDING_LETTERS_REGEX.toRegex(), "")
            .trim()

        // back to 10 based system; a value that isn't hex is treated as invalid
        return try {
            // "1a" parses as 26. An empty string (from "plembed" alone), an inner space, or more
            // than eight hex digits overflowing Int, such as "80000000", throws and yields -1. A
            // leading sign is accepted, so "-1a" gives -26, which the playlist regex then rejects.
            Integer.parseInt(actual, 16)
        } catch (e: NumberFormatException) {
            -1
        }
    }
    /*
    * For example there is "s", "sdkv", "IDFA" etc.
    * */
    override fun execute() {
        // let is inline, so the return inside the lambda leaves execute itself after setting the
        // failure report. This is why each missing parameter stops the task at once.
        idForAnalysis = this.getParamForKey("idForAnalysis") ?: let {
            report = " \n       - Tag validation task failed - \n   Tag validation was not executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis. \n   The id is null.\n   "
            return
        }

        val configuration : PrimisConfiguration = this.getParamForKey("configuration") ?: let {
            report = " \n       - Tag validation task failed - \n   Tag validation was not executed since no CONFIGURATION_PARAM was passed to analysis. \n   The configuration is null.\n   "
            return
        }
        val tag = configuration.implementationType

        val primisTag : String = this.getParamForKey("primisTag")?: let {
            report = " \n       - Tag validation task failed - \n   Tag validation was not executed since no TAG_PARAM was passed to analysis. \n   The tag is null.\n   "
            return
        }

        var allFieldsValidated = true
        // The three early returns come before this call, so a missing parameter leaves only report
        // set.
        super.execute()

        // execute returns before any validation runs. report and taskExecuted change only when
        // this coroutine completes.
        job = CoroutineScope(Dispatchers.Main).launch { 
            LoggerUtils.analysisLog("Checking tag for id: $idForAnalysis ....")
            
            // Pairs are compared literally with no URL decoding. Empty segments from "&&" or a
            // trailing "&" are skipped by the isNotEmpty check.
            primisTag
                .split("&")
                    .forEach() { paramValues -> // for example "s=123456"
                        if(paramValues.isNotEmpty()){
                            // For "a=b=c" the value is "b", because only the second part is read.
                            // A segment with no "=" gets an empty value.
                            val filed = paramValues.split("=")
                            val key = filed[0] // for example "s"
                            val value = filed.getOrElse(1) { "" } // for example "123456"

                            var message = ""
                            // The when has no else branch, so unrecognised keys produce no message
                            // and the counter is not advanced for them. A key that appears twice
                            // is checked and reported twice.
                            when(key){
                                PLACEMENT_KEY ->{ // "s"
                                    // "12345" and "12345678" pass. "1234", "123456789" and "12a45"
                                    // fail.
                                    val pattern = Regex("^[\\d]{5,8}$")
                                    message = if(value.isEmpty()){
                                        allFieldsValidated = false
                                        """|  
                                        |   $messageCounter).    - Placement validation failed -
                                        |   The placement is empty
                                        |   """.trimMargin()
                                    } else if(pattern.matches(value)){
                                        """| 
                                        |   $messageCounter).    - Placement validation passed -
                                        |   """.trimMargin()
                                    } else {
                                        allFieldsValidated = false
                                        """| 
                                        |   $messageCounter).    - Placement validation failed -
                                        |   The placement must be a 5 to 8 digits only string
                                        |   """.trimMargin()
                                    }
                                    // Each message is built with the current messageCounter before
                                    // this call, so the number in the text is read before
                                    // appendAndIncrease runs.
                                    appendAndIncrease(message)
                                }
                                SDK_KEY ->{ // "sdkv"
                                    // the SDK version should be [digits dot digits dot digits], optionally
                                    // followed by more [dot digits] groups, for example 1.20.1 or 1.20.1.230728
                                    val pattern = Regex("^[1-9]+\\.[\\d]+\\.[\\d]+(\\.[\\d]+)*\$")
                                    // "1.20.1" and "1.20.1.230728" pass. "1.20" fails because
                                    // three dot-separated groups are required, and an empty value
                                    // also fails here.
                                    message = if(pattern.matches(value)){
                                        """| 
                                        |   $messageCounter).    - SDK Version validation passed - 
                                        |   The sdk version is in the right format. $SDK_KEY=$value
                                        |   """.trimMargin()
                                    } else {
                                        """| 
                                        |   $messageCounter).    - SDK Version validation failed - 
                                        |   The version passed to Primis is in the wrong format. There is nothing to do here 
                                        |   besides let the Primis dev team know.
                                        |   """.trimMargin()
                                    }
                                    appendAndIncrease(message)
                                }
                                IDFA_KEY ->{ // "diaid"
                                    // expected format: xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx
                                    val pattern = Regex("^[\\w]{8}(-[\\w]{4}){3}-[\\w]{12}$")
                                    // An empty value gets its own failure message instead of the
                                    // format mismatch message.
                                    message = if(value.isEmpty()){
                                        """| 
                                        |   $messageCounter).    - IDFA validation failed - 
                                        |   No IDFA value was retrieved to PrimisPlayer when called: 
                                        |   AdvertisingIdClient.getAdvertisingIdInfo(context)?.id
                                        |   
                                        |   In order to make the best in terms of monetization it is recommended to implement
                                        |   some of Google ad sdk e.g. Google IMA SDK.
                                        |   """.trimMargin()
                                    } else if(pattern.matches(value)){
                                        """| 
                                        |   $messageCounter).    - IDFA validation passed -
                                        |   """.trimMargin()
                                    } else {
                                        """| 
                                        |   $messageCounter).    - IDFA validation failed -
                                        |   The format of IDFA does not matches the Google pattern of: xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx
                                        |   """.trimMargin()
                                    }
                                    appendAndIncrease(message)
                                }

                                PLAYLIST_KEY ->{ // "vp_content"
                                    // An empty value has no prefix, so decrypt returns -1 for it.
                                    val playlistDigits = decrypt(value)

                                    val pattern = Regex("^[1-9]{1}[\\d]*$")

                                    // The empty case is accepted only here. A non-empty value that
                                    // decrypt rejects becomes "-1", which fails the pattern below,
                                    // and so does a parsed 0.
                                    message = if(value.isEmpty() && playlistDigits == -1){
                                        """| 
                                        |   $messageCounter).    - Playlist validation passed -
                                        |   The playlist is empty and it is OK since it is not mandatory to pass its value.
                                        |   If you won't send this value, the player (video unit) will take the value from  
                                        |   the placement configuration in Primis dashboard.
                                        |   """.trimMargin()
                                    } else if(pattern.matches(playlistDigits.toString())){
                                        """| 
                                        |   $messageCounter).    - Playlist validation passed -
                                        |   """.trimMargin()
                                    } else {
                                        """| 
                                        |   $messageCounter).    - Playlist validation failed -
                                        |   The playlist value does not correlate to the Primis format. Please contact the 
                                        |   account manager to ask the play list value.  
                                        |   """.trimMargin()
                                    }
                                    appendAndIncrease(message)
                                }

                                TEMPLATE_KEY ->{ // "vp_template"
                                    // Any digit string without a leading zero passes, for example
                                    // "3" or "123456789". "0" and "012" fail.
                                    val pattern = Regex("^[1-9]{1}[\\d]*$")
                                    message = if(value.isEmpty()){
                                        """| 
                                        |   $messageCounter).    - Template validation passed -
                                        |   The template is empty and it is OK since it is not mandatory to pass its value.
                                        |   If you won't send this value, the player (video unit) will take the value from  
                                        |   the placement configuration in Primis dashboard.
                                        |   """.trimMargin()
                                    } else if(pattern.matches(value)){
                                        """| 
                                        |   $messageCounter).    - Template validation passed -
                                        |   """.trimMargin()
                                    } else {
                                        """| 
                                        |   $messageCounter).    - Template validation failed -
                                        |   The template must be a 5 to 8 digits only string
                                        |   """.trimMargin()
                                    }
                                    appendAndIncrease(message)
                                }
                                // Validate webview
                                RESIZE_OBSERVER_KEY ->{
                                    // Both the holder and the object it refers to must be non-null
                                    // to count as the WebView flow. Any other state is reported as
                                    // a failure whatever the value is.
                                    message = if(configuration.hostAppWebView != null && configuration.hostAppWebView?.get() != null){ // the flow is with a webview
                                        // Only the exact string "1" passes. "01" and "true" fail.
                                        if(value == "1"){ // all is OK
                                            """| 
                                            |   $messageCounter).    - Resize observer validation passed -
                                            |   """.trimMargin()
                                        } else { // there is a problem
                                            """| 
                                            |   $messageCounter).    - Resize observer validation failed -
                                            |   In order for things to work properly in WebView environment the value must be 
                                            |   equals to 1, current value: $value
                                            |   
                                            |   There is nothing to do here besides let the Primis dev team know.
                                            |   """.trimMargin()
                                        }
                                    }else {
                                        """| 
                                        |   $messageCounter).    - Resize observer validation failed-
                                        |   The resize observer param was sent although no WebView was sent to Primis.
                                        |   """.trimMargin()
                                    }
                                    appendAndIncrease(message)
                                }
                            }
                        }
                    }

            // Runs after every pair is processed, so report holds the full set of messages only
            // once the loop ends.
            report = sb.toString()
            taskExecuted = true
        }
    }

    override fun createReport(): String {
        // If execute stopped early, report holds the single failure text. If the coroutine has not
        // finished yet, report holds whatever value was set before.
        val reportResult = """| 
            |       -------- id: $idForAnalysis --------
            |       
            |   Tag validation test result:
            |   $report
            |   """

        // trimMargin strips indentation up to each "|" and drops the first and last blank lines.
        // Lines of the inserted report that have no "|" margin are left as they are.
        return reportResult.trimMargin()
    }
}

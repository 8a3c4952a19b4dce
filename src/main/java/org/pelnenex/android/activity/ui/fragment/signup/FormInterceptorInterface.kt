/*
 * Reads form values from a WebView page: parseFormScript sends every form as "name=value|" pairs
 * to processFormData through the "FormInterceptorInterface" bridge. processFormData picks out the
 * code, id_token and state entries. It posts "code idToken" to the view model only when state
 * equals expectedState.
 */
package org.pelnenex.android.activity.ui.fragment.signup

import android.webkit.JavascriptInterface
import org.pelnenex.android.activity.viewmodel.onboarding.BaseSocialSigninViewModel

class FormInterceptorInterface(private val expectedState: String,
                               private val viewModel: BaseSocialSigninViewModel) {
    companion object {

        // This forces the parsing of all forms found in DOM
        val parseFormScript = """function parseForm(form){
    var values = '';
    for(var i=0 ; i< form.elements.length; i++){
        values += 
            form.elements[i].name + 
            '=' + 
            form.elements[i].value + 
            '|'
    }
    window.FormInterceptorInterface.processFormData(values);
}

for(var i=0 ; i< document.forms.length ; i++){
    parseForm(document.forms[i]);
}"""
    }

    @JavascriptInterface
    fun processFormData(formData: String) {
        val splits = formData.split("|")
        // Each entry is found by substring, and the first match wins, so any name or value
        // containing "code" counts.
        val codeEntry = splits.firstOrNull { it.contains("code") }
        val idTokenEntry = splits.firstOrNull { it.contains("id_token") }
        val stateEntry = splits.firstOrNull { it.contains("state") }

        if(codeEntry != null && stateEntry != null) {
            // substringAfter splits at the first '=', so "state=ab=c" gives "ab=c".
            val actualState = stateEntry.substringAfter("=")
           val code = codeEntry.substringAfter("=")
            val idToken = idTokenEntry?.substringAfter("=")

            if (actualState == expectedState) {
                // Our CSRF state matches
                viewModel.postCode("$code $idToken")
            } else {
                // Our CSRF state doesn't match
            }
         }
    }
}

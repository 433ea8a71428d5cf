package app.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.StringUtils
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity.DataExtensionPickerCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity.DocPickerSubmittedCoroutine
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity.WorkDetailHandler

/**
 * caseIndex 0 and 1 route the result to their own coroutines. Every other index goes to
 * WorkDetailHandler.
 */
class ActivityResultHandler(val host:WorkDetailActivity, val caseIndex: Int):ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when(caseIndex)
        {
            0->
            {
                // A null result or a result without an Intent, such as a cancelled picker,
                // launches nothing. intent.data itself may still be null and is passed on
                // unchanged.
                result?.data?.let { intent ->
                    val data = intent.data
                    b8.d_2.G(StringUtils.lifecycleScopeOf(host), null, null, DataExtensionPickerCoroutine(data, host, null), 3)
                }
            }

            1->
            {
                result?.data?.let { intent ->
                    val data = intent.data
                    b8.d_2.G(StringUtils.lifecycleScopeOf(host), null, null, DocPickerSubmittedCoroutine(data, host, null), 3)
                }
            }

            else->
            {
                result?.data?.let { intent ->
                    val data = intent.data
                    b8.d_2.G(StringUtils.lifecycleScopeOf(host), null, null, WorkDetailHandler(data, host, null), 3)
                }
            }
        }
    }
}

/*
 * Holds the fixed chip labels of the feedback form.
 */
package forms

/** Categories of the profile's global feedback form. */
object FormOptions {
    @JvmField val chipLabels = listOf("求资源/UP主", "播放与音质建议", "账号与卡密问题", "其他建议")
}

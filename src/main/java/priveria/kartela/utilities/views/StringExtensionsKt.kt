/*
 * Standalone string helpers for validation and formatting; each regex check uses matches, so its
 * pattern must cover the whole string.
 */
@file:JvmName("StringExtensionsKt")

package priveria.kartela.utilities.views

fun String.containsLetters(): Boolean {
    val regex = ".*[a-zA-Z].*".toRegex()
    return this.matches(regex)
}

fun codePointToString(codePoint: Int): String {
    val chars = Character.toChars(codePoint)
    return String(chars)
}

fun String.toCapitalizeWord(): String = this
    .toLowerCase()
    .split(' ')
    .joinToString(" ") { if (it.contains('&')) it.toUpperCase() else it.capitalize() }

fun String.isEmail(): Boolean {
    val emailRegex = Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    return this.matches(emailRegex)
}

fun String.isNumeric(): Boolean {
    val emailRegex = Regex("^[0-9]*$")
    // An empty string counts as numeric because the pattern allows zero digits.
    return this.matches(emailRegex)
}

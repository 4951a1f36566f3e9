package translation

/** A translator language: its code and its display name. */
class LanguageItem(val lg: String, val name: String)

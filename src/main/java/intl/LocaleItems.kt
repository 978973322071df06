// A locale and an ordered list of them.
package intl

import java.util.Locale

data class LocaleItem(val locale: Locale)

data class LocaleItems(val items: List<LocaleItem>)

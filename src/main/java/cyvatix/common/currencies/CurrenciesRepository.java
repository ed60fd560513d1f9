package cyvatix.common.currencies;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelia.utils.resources.StringProvider;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.preferences.AppPreferences;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The currencies the app can show prices in, keyed by their lowercased ISO 4217 code, and the one
 * the user chose. Names are given in the app's current language.
 *
 * Written in Java, as its callers read its getters both as properties and as methods.
 */
public class CurrenciesRepository {

    private final StringProvider stringProvider;
    private final AppPreferences appPreferences;
    private final LocaleRepository localeRepository;

    private final Map<String, Currency> currencies = new LinkedHashMap<>();

    public CurrenciesRepository(
            StringProvider stringProvider,
            AppPreferences appPreferences,
            LocaleRepository localeRepository
    ) {
        this.stringProvider = stringProvider;
        this.appPreferences = appPreferences;
        this.localeRepository = localeRepository;
        initCurrencies();
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    /**
     * All known currencies by lowercased code. Cleared and refilled by {@link #initCurrencies()}.
     */
    public Map<String, Currency> getCurrencies() {
        return currencies;
    }

    /**
     * Adds every currency the platform knows to {@link #getCurrencies()}, named in the current
     * language and ordered by name.
     */
    public synchronized void initCurrencies() {
        Locale displayLocale = new Locale(localeRepository.getCurrentLanguage());
        Map<String, Locale> homeLocales = homeLocales();
        java.util.List<Currency> all = new java.util.ArrayList<>();
        for (java.util.Currency platformCurrency : java.util.Currency.getAvailableCurrencies()) {
            String code = platformCurrency.getCurrencyCode();
            String symbol = platformCurrency.getSymbol(displayLocale);
            all.add(new Currency(
                    code.toLowerCase(Locale.US),
                    platformCurrency.getDisplayName(displayLocale),
                    symbol,
                    // The symbol as written where the currency is at home, e.g. "₽" for RUB.
                    platformCurrency.getSymbol(
                            homeLocales.containsKey(code) ? homeLocales.get(code) : displayLocale)
            ));
        }
        java.util.Collections.sort(all, (first, second) -> first.getName().compareToIgnoreCase(second.getName()));
        for (Currency currency : all) {
            currencies.put(currency.getCode(), currency);
        }
    }

    /**
     * The code of the chosen currency, lowercased.
     */
    @NonNull
    public String getCurrentCurrencyCode() {
        return appPreferences.getCurrency().get().toLowerCase(Locale.US);
    }

    @Nullable
    public Currency getCurrentCurrency() {
        return currencies.get(getCurrentCurrencyCode());
    }

    /**
     * The lowercased code of the currency used in the country of {@code locale}, or null when the
     * country has none or is not known.
     */
    @Nullable
    public String getCurrencyCodeByLocale(Locale locale) {
        try {
            java.util.Currency currency = java.util.Currency.getInstance(locale);
            return currency == null ? null : currency.getCurrencyCode().toLowerCase(Locale.US);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The symbol of the currency with {@code code}; the code itself for an unknown currency.
     */
    @NonNull
    public String getSymbol(String code) {
        Currency currency = currencies.get(code.toLowerCase(Locale.US));
        return currency == null ? code : currency.getSymbol();
    }

    /**
     * For each currency code, a locale of a country that uses it.
     */
    private static Map<String, Locale> homeLocales() {
        Map<String, Locale> result = new java.util.HashMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().isEmpty()) continue;
            try {
                java.util.Currency currency = java.util.Currency.getInstance(locale);
                if (currency != null && !result.containsKey(currency.getCurrencyCode())) {
                    result.put(currency.getCurrencyCode(), locale);
                }
            } catch (IllegalArgumentException ignored) {
                // A locale without a currency is skipped.
            }
        }
        return result;
    }
}

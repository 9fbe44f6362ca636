/*
 * Holds a fixed table of countries for the app to list or pick from. Each entry has a display
 * name, a dialling code stored as digits without a plus sign, and a two-letter code. The private
 * constructor means entries come only from getAll, which builds the whole table on its first call
 * and caches it in a static field. Every caller therefore shares one list and the same objects.
 * The entries can be changed through public setters, so a change made by one caller is seen by all
 * later callers. toString gives the label a picker would show, such as "India (+91)".
 */
package in.welratro.parent.model;

import java.util.ArrayList;

public class CountryData {
    /**
     * Country name as shown to the user; toString puts it before the dial code.
     */
    private String Name;
    /**
     * Dialling code as digits only, with no leading plus. Several entries share one value, so it
     * does not identify a country on its own.
     */
    private String DialCode;
    /**
     * Two-letter upper-case country code, passed as the third constructor argument.
     */
    private String Code;
    /**
     * Cache for the shared table. It is null until the first getAll call finishes building it, and
     * this class never resets it.
     */
    private static ArrayList<CountryData> allList;

    /**
     * Private, so code outside this class cannot create entries. The arguments go in the order
     * name, dial code, code; all three are strings, so swapping two of them would still compile
     * and silently store the wrong values.
     */
    private CountryData(String name, String dialCode, String code) {
        Name = name;
        DialCode = dialCode;
        Code = code;
    }

    /**
     * Synchronized on the class so that two threads making the first call cannot both build a
     * table and publish different lists. After the first call it only returns the cached
     * reference, but it still takes the lock on every call.
     */
    public synchronized static ArrayList<CountryData> getAll() {
        // The table is built only when nothing is cached yet; every later call skips the whole
        // block.
        if (allList == null)
        {
            // The list is built in a local variable and assigned to the cache only at the end. If
            // building failed partway, the cache would stay null and the next call would start
            // over rather than return a partial table.
            ArrayList<CountryData> countryDataList = new ArrayList<>();
            // Entries are added in the order they are shown, alphabetical by the names as spelled
            // here, so callers that show the list in index order need no sort. For example, "The
            // Bahamas" sits among the T names and "St. Lucia" among the S names because those are
            // their spelled names.
            countryDataList.add(new CountryData("Afghanistan", "93", "AF"));
            countryDataList.add(new CountryData("Albania", "355", "AL"));
            countryDataList.add(new CountryData("Algeria", "213", "DZ"));
            // Dial code "1" is shared by many entries, among them Anguilla, Canada and the United
            // States. A search that takes the first entry with dial code "1" returns American
            // Samoa, because it is added before every other "1" entry.
            countryDataList.add(new CountryData("American Samoa", "1", "AS"));
            countryDataList.add(new CountryData("Andorra", "376", "AD"));

            // The blank lines in this block group entries by initial letter but have no effect on
            // the list; its order is exactly the order of the add calls.
            countryDataList.add(new CountryData("Angola", "244", "AO"));
            countryDataList.add(new CountryData("Anguilla", "1", "AI"));
            countryDataList.add(new CountryData("Antigua", "1", "AG"));
            countryDataList.add(new CountryData("Argentina", "54", "AR"));
            countryDataList.add(new CountryData("Armenia", "374", "AM"));
            countryDataList.add(new CountryData("Aruba", "297", "AW"));
            countryDataList.add(new CountryData("Australia", "61", "AU"));
            countryDataList.add(new CountryData("Austria", "43", "AT"));
            countryDataList.add(new CountryData("Azerbaijan", "994", "AZ"));

            countryDataList.add(new CountryData("Bahrain", "973", "BH"));
            countryDataList.add(new CountryData("Bangladesh", "880", "BD"));
            countryDataList.add(new CountryData("Barbados", "1", "BB"));
            countryDataList.add(new CountryData("Belarus", "375", "BY"));
            countryDataList.add(new CountryData("Belgium", "32", "BE"));
            countryDataList.add(new CountryData("Belize", "501", "BZ"));
            countryDataList.add(new CountryData("Benin", "229", "BJ"));
            countryDataList.add(new CountryData("Bermuda", "1", "BM"));
            countryDataList.add(new CountryData("Bhutan", "975", "BT"));
            countryDataList.add(new CountryData("Bolivia", "591", "BO"));

            // Names may contain commas and non-ASCII letters, as in this entry, Côte d'Ivoire and
            // Curaçao. Any code that splits, stores or encodes names must allow for them.
            countryDataList.add(new CountryData("Bonaire, Sint Eustatius and Saba", "599", "BQ"));
            countryDataList.add(new CountryData("Bosnia and Herzegovina", "387", "BA"));
            countryDataList.add(new CountryData("Botswana", "267", "BW"));
            countryDataList.add(new CountryData("Brazil", "55", "BR"));
            countryDataList.add(new CountryData("British Indian Ocean Territory", "246", "IO"));
            countryDataList.add(new CountryData("British Virgin Islands", "1", "VG"));
            countryDataList.add(new CountryData("Brunei", "673", "BN"));
            countryDataList.add(new CountryData("Bulgaria", "359", "BG"));
            countryDataList.add(new CountryData("Burkina Faso", "226", "BF"));
            countryDataList.add(new CountryData("Burundi", "257", "BI"));

            countryDataList.add(new CountryData("Cambodia", "855", "KH"));
            countryDataList.add(new CountryData("Cameroon", "237", "CM"));
            countryDataList.add(new CountryData("Canada", "1", "CA"));
            countryDataList.add(new CountryData("Cape Verde", "238", "CV"));
            countryDataList.add(new CountryData("Cayman Islands", "1", "KY"));
            countryDataList.add(new CountryData("Central African Republic", "236", "CF"));
            countryDataList.add(new CountryData("Chad", "235", "TD"));
            countryDataList.add(new CountryData("Chile", "56", "CL"));
            countryDataList.add(new CountryData("China", "86", "CN"));
            countryDataList.add(new CountryData("Colombia", "57", "CO"));

            countryDataList.add(new CountryData("Comoros", "269", "KM"));
            countryDataList.add(new CountryData("Cook Islands", "682", "CK"));
            countryDataList.add(new CountryData("Costa Rica", "506", "CR"));
            countryDataList.add(new CountryData("Côte d'Ivoire", "225", "CI"));
            countryDataList.add(new CountryData("Croatia", "385", "HR"));
            countryDataList.add(new CountryData("Cuba", "53", "CU"));
            // Curaçao shares "599" with Bonaire, Sint Eustatius and Saba, so the dial code alone
            // cannot choose between them.
            countryDataList.add(new CountryData("Curaçao", "599", "CW"));
            countryDataList.add(new CountryData("Cyprus", "357", "CY"));
            countryDataList.add(new CountryData("Czech Republic", "420", "CZ"));
            countryDataList.add(new CountryData("Democratic Republic of the Congo", "243", "CD"));

            countryDataList.add(new CountryData("Denmark", "45", "DK"));
            countryDataList.add(new CountryData("Djibouti", "253", "DJ"));
            countryDataList.add(new CountryData("Dominica", "1", "DM"));
            countryDataList.add(new CountryData("Dominican Republic", "1", "DO"));
            countryDataList.add(new CountryData("Ecuador", "593", "EC"));
            countryDataList.add(new CountryData("Egypt", "20", "EG"));
            countryDataList.add(new CountryData("El Salvador", "503", "SV"));
            countryDataList.add(new CountryData("Equatorial Guinea", "240", "GQ"));
            countryDataList.add(new CountryData("Eritrea", "291", "ER"));
            countryDataList.add(new CountryData("Estonia", "372", "EE"));
            countryDataList.add(new CountryData("Ethiopia", "251", "ET"));

            // From here on the entries run without blank separators; ordering still follows the
            // names as written.
            countryDataList.add(new CountryData("Falkland Islands", "500", "FK"));
            countryDataList.add(new CountryData("Faroe Islands", "298", "FO"));
            countryDataList.add(new CountryData("Federated States of Micronesia", "691", "FM"));
            countryDataList.add(new CountryData("Fiji", "679", "FJ"));
            countryDataList.add(new CountryData("Finland", "358", "FI"));
            countryDataList.add(new CountryData("France", "33", "FR"));
            countryDataList.add(new CountryData("French Guiana", "594", "GF"));
            countryDataList.add(new CountryData("French Polynesia", "689", "PF"));
            countryDataList.add(new CountryData("Gabon", "241", "GA"));
            countryDataList.add(new CountryData("Georgia", "995", "GE"));
            countryDataList.add(new CountryData("Germany", "49", "DE"));
            countryDataList.add(new CountryData("Ghana", "233", "GH"));
            countryDataList.add(new CountryData("Gibraltar", "350", "GI"));
            countryDataList.add(new CountryData("Greece", "30", "GR"));
            countryDataList.add(new CountryData("Greenland", "299", "GL"));
            countryDataList.add(new CountryData("Grenada", "1", "GD"));
            countryDataList.add(new CountryData("Guadeloupe", "590", "GP"));
            countryDataList.add(new CountryData("Guam", "1", "GU"));
            countryDataList.add(new CountryData("Guatemala", "502", "GT"));
            // Guernsey, Isle Of Man, Jersey and United Kingdom all use "44". A first-match lookup
            // by "44" finds Guernsey, since it comes first in list order.
            countryDataList.add(new CountryData("Guernsey", "44", "GG"));
            countryDataList.add(new CountryData("Guinea", "224", "GN"));
            countryDataList.add(new CountryData("Guinea-Bissau", "245", "GW"));
            countryDataList.add(new CountryData("Guyana", "592", "GY"));
            countryDataList.add(new CountryData("Haiti", "509", "HT"));
            countryDataList.add(new CountryData("Honduras", "504", "HN"));
            countryDataList.add(new CountryData("Hong Kong", "852", "HK"));
            countryDataList.add(new CountryData("Hungary", "36", "HU"));
            countryDataList.add(new CountryData("Iceland", "354", "IS"));
            countryDataList.add(new CountryData("India", "91", "IN"));
            countryDataList.add(new CountryData("Indonesia", "62", "ID"));
            countryDataList.add(new CountryData("Iran", "98", "IR"));
            countryDataList.add(new CountryData("Iraq", "964", "IQ"));
            countryDataList.add(new CountryData("Ireland", "353", "IE"));
            countryDataList.add(new CountryData("Isle Of Man", "44", "IM"));
            countryDataList.add(new CountryData("Israel", "972", "IL"));
            countryDataList.add(new CountryData("Italy", "39", "IT"));
            countryDataList.add(new CountryData("Jamaica", "1", "JM"));
            countryDataList.add(new CountryData("Japan", "81", "JP"));
            countryDataList.add(new CountryData("Jersey", "44", "JE"));
            countryDataList.add(new CountryData("Jordan", "962", "JO"));
            // Kazakhstan and Russia both use the single digit "7". The table mixes one-, two- and
            // three-digit dial codes ("7", "44", "355"), so matching a phone number's prefix
            // against them cannot assume a fixed length.
            countryDataList.add(new CountryData("Kazakhstan", "7", "KZ"));
            countryDataList.add(new CountryData("Kenya", "254", "KE"));
            countryDataList.add(new CountryData("Kiribati", "686", "KI"));
            countryDataList.add(new CountryData("Kuwait", "965", "KW"));
            countryDataList.add(new CountryData("Kyrgyzstan", "996", "KG"));
            countryDataList.add(new CountryData("Laos", "856", "LA"));
            countryDataList.add(new CountryData("Latvia", "371", "LV"));
            countryDataList.add(new CountryData("Lebanon", "961", "LB"));
            countryDataList.add(new CountryData("Lesotho", "266", "LS"));
            countryDataList.add(new CountryData("Liberia", "231", "LR"));
            countryDataList.add(new CountryData("Libya", "218", "LY"));
            countryDataList.add(new CountryData("Liechtenstein", "423", "LI"));
            countryDataList.add(new CountryData("Lithuania", "370", "LT"));
            countryDataList.add(new CountryData("Luxembourg", "352", "LU"));
            countryDataList.add(new CountryData("Macau", "853", "MO"));
            countryDataList.add(new CountryData("Macedonia", "389", "MK"));
            countryDataList.add(new CountryData("Madagascar", "261", "MG"));
            countryDataList.add(new CountryData("Malawi", "265", "MW"));
            countryDataList.add(new CountryData("Malaysia", "60", "MY"));
            countryDataList.add(new CountryData("Maldives", "960", "MV"));
            countryDataList.add(new CountryData("Mali", "223", "ML"));
            countryDataList.add(new CountryData("Malta", "356", "MT"));
            countryDataList.add(new CountryData("Marshall Islands", "692", "MH"));
            countryDataList.add(new CountryData("Martinique", "596", "MQ"));
            countryDataList.add(new CountryData("Mauritania", "222", "MR"));
            countryDataList.add(new CountryData("Mauritius", "230", "MU"));
            // Mayotte and Réunion share "262", another repeated dial code in the table.
            countryDataList.add(new CountryData("Mayotte", "262", "YT"));
            countryDataList.add(new CountryData("Mexico", "52", "MX"));
            countryDataList.add(new CountryData("Moldova", "373", "MD"));
            countryDataList.add(new CountryData("Monaco", "377", "MC"));
            countryDataList.add(new CountryData("Mongolia", "976", "MN"));
            countryDataList.add(new CountryData("Montenegro", "382", "ME"));
            countryDataList.add(new CountryData("Montserrat", "1", "MS"));
            countryDataList.add(new CountryData("Morocco", "212", "MA"));
            countryDataList.add(new CountryData("Mozambique", "258", "MZ"));
            countryDataList.add(new CountryData("Myanmar", "95", "MM"));
            countryDataList.add(new CountryData("Namibia", "264", "NA"));
            countryDataList.add(new CountryData("Nauru", "674", "NR"));
            countryDataList.add(new CountryData("Nepal", "977", "NP"));
            countryDataList.add(new CountryData("Netherlands", "31", "NL"));
            countryDataList.add(new CountryData("New Caledonia", "687", "NC"));
            countryDataList.add(new CountryData("New Zealand", "64", "NZ"));
            countryDataList.add(new CountryData("Nicaragua", "505", "NI"));
            countryDataList.add(new CountryData("Niger", "227", "NE"));
            countryDataList.add(new CountryData("Nigeria", "234", "NG"));
            countryDataList.add(new CountryData("Niue", "683", "NU"));
            countryDataList.add(new CountryData("Norfolk Island", "672", "NF"));
            countryDataList.add(new CountryData("North Korea", "850", "KP"));
            countryDataList.add(new CountryData("Northern Mariana Islands", "1", "MP"));
            countryDataList.add(new CountryData("Norway", "47", "NO"));
            countryDataList.add(new CountryData("Oman", "968", "OM"));
            countryDataList.add(new CountryData("Pakistan", "92", "PK"));
            countryDataList.add(new CountryData("Palau", "680", "PW"));
            countryDataList.add(new CountryData("Palestine", "970", "PS"));
            countryDataList.add(new CountryData("Panama", "507", "PA"));
            countryDataList.add(new CountryData("Papua New Guinea", "675", "PG"));
            countryDataList.add(new CountryData("Paraguay", "595", "PY"));
            countryDataList.add(new CountryData("Peru", "51", "PE"));
            countryDataList.add(new CountryData("Philippines", "63", "PH"));
            countryDataList.add(new CountryData("Poland", "48", "PL"));
            countryDataList.add(new CountryData("Portugal", "351", "PT"));
            countryDataList.add(new CountryData("Puerto Rico", "1", "PR"));
            countryDataList.add(new CountryData("Qatar", "974", "QA"));
            countryDataList.add(new CountryData("Republic of the Congo", "242", "CG"));
            countryDataList.add(new CountryData("Réunion", "262", "RE"));
            countryDataList.add(new CountryData("Romania", "40", "RO"));
            countryDataList.add(new CountryData("Russia", "7", "RU"));
            countryDataList.add(new CountryData("Rwanda", "250", "RW"));
            countryDataList.add(new CountryData("Saint Helena", "290", "SH"));
            countryDataList.add(new CountryData("Saint Kitts and Nevis", "1", "KN"));
            countryDataList.add(new CountryData("Saint Pierre and Miquelon", "508", "PM"));
            countryDataList.add(new CountryData("Saint Vincent and the Grenadines", "1", "VC"));
            countryDataList.add(new CountryData("Samoa", "685", "WS"));
            countryDataList.add(new CountryData("San Marino", "378", "SM"));
            countryDataList.add(new CountryData("Sao Tome and Principe", "239", "ST"));
            countryDataList.add(new CountryData("Saudi Arabia", "966", "SA"));
            countryDataList.add(new CountryData("Senegal", "221", "SN"));
            countryDataList.add(new CountryData("Serbia", "381", "RS"));
            countryDataList.add(new CountryData("Seychelles", "248", "SC"));
            countryDataList.add(new CountryData("Sierra Leone", "232", "SL"));
            countryDataList.add(new CountryData("Singapore", "65", "SG"));
            countryDataList.add(new CountryData("Sint Maarten", "1", "SX"));
            countryDataList.add(new CountryData("Slovakia", "421", "SK"));
            countryDataList.add(new CountryData("Slovenia", "386", "SI"));
            countryDataList.add(new CountryData("Solomon Islands", "677", "SB"));
            countryDataList.add(new CountryData("Somalia", "252", "SO"));
            countryDataList.add(new CountryData("South Africa", "27", "ZA"));
            countryDataList.add(new CountryData("South Korea", "82", "KR"));
            countryDataList.add(new CountryData("South Sudan", "211", "SS"));
            countryDataList.add(new CountryData("Spain", "34", "ES"));
            countryDataList.add(new CountryData("Sri Lanka", "94", "LK"));
            countryDataList.add(new CountryData("St. Lucia", "1", "LC"));
            countryDataList.add(new CountryData("Sudan", "249", "SD"));
            countryDataList.add(new CountryData("Suriname", "597", "SR"));
            countryDataList.add(new CountryData("Swaziland", "268", "SZ"));
            countryDataList.add(new CountryData("Sweden", "46", "SE"));
            countryDataList.add(new CountryData("Switzerland", "41", "CH"));
            countryDataList.add(new CountryData("Syria", "963", "SY"));
            countryDataList.add(new CountryData("Taiwan", "886", "TW"));
            countryDataList.add(new CountryData("Tajikistan", "992", "TJ"));
            countryDataList.add(new CountryData("Tanzania", "255", "TZ"));
            countryDataList.add(new CountryData("Thailand", "66", "TH"));
            countryDataList.add(new CountryData("The Bahamas", "1", "BS"));
            countryDataList.add(new CountryData("The Gambia", "220", "GM"));
            countryDataList.add(new CountryData("Timor-Leste", "670", "TL"));
            countryDataList.add(new CountryData("Togo", "228", "TG"));
            countryDataList.add(new CountryData("Tokelau", "690", "TK"));
            countryDataList.add(new CountryData("Tonga", "676", "TO"));
            countryDataList.add(new CountryData("Trinidad and Tobago", "1", "TT"));
            countryDataList.add(new CountryData("Tunisia", "216", "TN"));
            countryDataList.add(new CountryData("Turkey", "90", "TR"));
            countryDataList.add(new CountryData("Turkmenistan", "993", "TM"));
            countryDataList.add(new CountryData("Turks and Caicos Islands", "1", "TC"));
            countryDataList.add(new CountryData("Tuvalu", "688", "TV"));
            countryDataList.add(new CountryData("Uganda", "256", "UG"));
            countryDataList.add(new CountryData("Ukraine", "380", "UA"));
            countryDataList.add(new CountryData("United Arab Emirates", "971", "AE"));
            countryDataList.add(new CountryData("United Kingdom", "44", "GB"));
            // A first-match search by dial code "1" cannot reach this entry, because American
            // Samoa comes first. The code "US" is what singles it out.
            countryDataList.add(new CountryData("United States", "1", "US"));
            countryDataList.add(new CountryData("Uruguay", "598", "UY"));
            countryDataList.add(new CountryData("US Virgin Islands", "1", "VI"));
            countryDataList.add(new CountryData("Uzbekistan", "998", "UZ"));
            countryDataList.add(new CountryData("Vanuatu", "678", "VU"));
            countryDataList.add(new CountryData("Venezuela", "58", "VE"));
            countryDataList.add(new CountryData("Vietnam", "84", "VN"));
            countryDataList.add(new CountryData("Wallis and Futuna", "681", "WF"));
            // Western Sahara shares "212" with Morocco.
            countryDataList.add(new CountryData("Western Sahara", "212", "EH"));
            countryDataList.add(new CountryData("Yemen", "967", "YE"));
            countryDataList.add(new CountryData("Zambia", "260", "ZM"));
            // Once assigned, this same ArrayList is handed to every caller. Adding, removing or
            // sorting through the returned reference changes the table for everyone afterwards.
            allList = countryDataList;
        }
        // Returns the cached list itself, not a copy.
        return allList;
    }
    /**
     * Returns the code as currently stored, which setCode may have changed since the table was
     * built.
     */
    public String getCode() {
        return Code;
    }

    /**
     * Returns digits only, such as "91". A display or a full number has to prepend "+", as
     * toString does.
     */
    public String getDialCode() {
        return DialCode;
    }

    /**
     * Returns the display name; toString and a picker's label both start from it.
     */
    public String getName() {
        return Name;
    }

    /**
     * Changes this entry for every holder of the list, since getAll returns the same objects each
     * time.
     */
    public void setCode(String code) {
        Code = code;
    }

    /**
     * Any value given here is what toString shows after "+", with no check that it holds only
     * digits.
     */
    public void setDialCode(String dialCode) {
        DialCode = dialCode;
    }

    /**
     * Renames the shared entry. The list is not re-sorted, so its alphabetical order can break.
     */
    public void setName(String name) {
        Name = name;
    }
    @Override
    public String toString() {
        // Builds "Name (+DialCode)": name "India" and dial code "91" give "India (+91)", and a
        // null field prints as "null". String.valueOf adds nothing here because the concatenation
        // is already a String.
        return String.valueOf(Name  +" (+"+DialCode+")");
    }
}

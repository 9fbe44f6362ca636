/*
 * Supplies a fixed, lazily built table of countries. Each entry has a display name, an
 * international dialing prefix without the plus sign, and a two-letter uppercase code. Callers get
 * the table through getAll, which fills the shared static list on its first call and returns that
 * same list on every later call. toString turns one entry into its label, the name followed by the
 * prefix in brackets. Entries are plain public fields set by the constructor, and the list keeps
 * the order in which the entries are added.
 */
package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class CountryData {
    /**
     * Display name as added to the table and the first part of toString; it can hold accented
     * letters, as in "Côte d'Ivoire" or "Réunion", so comparisons and sorts must not assume plain
     * ASCII.
     */
    public String Name;
    /**
     * Dialing prefix as digits only, with no leading plus; toString adds the plus. It is not
     * unique: many entries share "1", and others share "7", "44", "212", "262" or "599", so a
     * search by prefix alone can match more than one country.
     */
    public String DialCode;
    /**
     * Two-letter uppercase country code; each entry in the table has its own code, so this is the
     * field that tells entries with the same prefix apart.
     */
    public String Code;

    /**
     * Stores the three values as given, with no checks, so a null or empty argument stays in the
     * entry; the table passes name, then prefix, then code, and swapping the last two would still
     * compile because all three are strings.
     */
    public CountryData(String name, String dialCode, String code)
    {
        this.Name = name;
        this.DialCode = dialCode;
        this.Code = code;
    }

    /**
     * Shared cache behind getAll: null until the first getAll call, then the one list every caller
     * receives. Because it is public and not final, other code can replace it or set it back to
     * null, and a null value makes the next getAll rebuild the whole table.
     */
    public static ArrayList<CountryData> allList;

    /**
     * Builds the table on first use and returns the shared list. The method is static and
     * synchronized, so concurrent callers wait on the class lock and the table is built once, not
     * twice. The list is returned as is, not copied: adding, removing or sorting through the
     * result changes what every later caller sees.
     */
    public static synchronized ArrayList<CountryData> getAll() {
        if (allList == null) {
            // Entries go into a local list first and the field is set only after all are added, so
            // getAll never hands out a half-filled table.
            ArrayList<CountryData> list = new ArrayList<>();
            // Entries keep the order of these add calls, which is mostly but not strictly
            // alphabetical by name; for example "The Bahamas" sits under T and "St. Lucia" comes
            // after "Sri Lanka", so code that needs true alphabetical order must sort the list
            // itself.
            list.add(new CountryData("Afghanistan","93","AF"));
            list.add(new CountryData("Albania","355","AL"));
            list.add(new CountryData("Algeria","213","DZ"));
            // First of many entries with prefix "1"; Canada, the United States and several
            // territories share it, and only Code tells them apart.
            list.add(new CountryData("American Samoa","1","AS"));
            list.add(new CountryData("Andorra","376","AD"));
            list.add(new CountryData("Angola","244","AO"));
            list.add(new CountryData("Anguilla","1","AI"));
            list.add(new CountryData("Antigua","1","AG"));
            list.add(new CountryData("Argentina","54","AR"));
            list.add(new CountryData("Armenia","374","AM"));
            list.add(new CountryData("Aruba","297","AW"));
            list.add(new CountryData("Australia","61","AU"));
            list.add(new CountryData("Austria","43","AT"));
            list.add(new CountryData("Azerbaijan","994","AZ"));
            list.add(new CountryData("Bahrain","973","BH"));
            list.add(new CountryData("Bangladesh","880","BD"));
            list.add(new CountryData("Barbados","1","BB"));
            list.add(new CountryData("Belarus","375","BY"));
            list.add(new CountryData("Belgium","32","BE"));
            list.add(new CountryData("Belize","501","BZ"));
            list.add(new CountryData("Benin","229","BJ"));
            list.add(new CountryData("Bermuda","1","BM"));
            list.add(new CountryData("Bhutan","975","BT"));
            list.add(new CountryData("Bolivia","591","BO"));
            // Shares "599" with Curaçao further down.
            list.add(new CountryData("Bonaire, Sint Eustatius and Saba","599","BQ"));
            list.add(new CountryData("Bosnia and Herzegovina","387","BA"));
            list.add(new CountryData("Botswana","267","BW"));
            list.add(new CountryData("Brazil","55","BR"));
            list.add(new CountryData("British Indian Ocean Territory","246","IO"));
            list.add(new CountryData("British Virgin Islands","1","VG"));
            list.add(new CountryData("Brunei","673","BN"));
            list.add(new CountryData("Bulgaria","359","BG"));
            list.add(new CountryData("Burkina Faso","226","BF"));
            list.add(new CountryData("Burundi","257","BI"));
            list.add(new CountryData("Cambodia","855","KH"));
            list.add(new CountryData("Cameroon","237","CM"));
            list.add(new CountryData("Canada","1","CA"));
            list.add(new CountryData("Cape Verde","238","CV"));
            list.add(new CountryData("Cayman Islands","1","KY"));
            list.add(new CountryData("Central African Republic","236","CF"));
            list.add(new CountryData("Chad","235","TD"));
            list.add(new CountryData("Chile","56","CL"));
            list.add(new CountryData("China","86","CN"));
            list.add(new CountryData("Colombia","57","CO"));
            list.add(new CountryData("Comoros","269","KM"));
            list.add(new CountryData("Cook Islands","682","CK"));
            list.add(new CountryData("Costa Rica","506","CR"));
            list.add(new CountryData("Côte d'Ivoire","225","CI"));
            list.add(new CountryData("Croatia","385","HR"));
            list.add(new CountryData("Cuba","53","CU"));
            list.add(new CountryData("Curaçao","599","CW"));
            list.add(new CountryData("Cyprus","357","CY"));
            list.add(new CountryData("Czech Republic","420","CZ"));
            list.add(new CountryData("Democratic Republic of the Congo","243","CD"));
            list.add(new CountryData("Denmark","45","DK"));
            list.add(new CountryData("Djibouti","253","DJ"));
            list.add(new CountryData("Dominica","1","DM"));
            list.add(new CountryData("Dominican Republic","1","DO"));
            list.add(new CountryData("Ecuador","593","EC"));
            list.add(new CountryData("Egypt","20","EG"));
            list.add(new CountryData("El Salvador","503","SV"));
            list.add(new CountryData("Equatorial Guinea","240","GQ"));
            list.add(new CountryData("Eritrea","291","ER"));
            list.add(new CountryData("Estonia","372","EE"));
            list.add(new CountryData("Ethiopia","251","ET"));
            list.add(new CountryData("Falkland Islands","500","FK"));
            list.add(new CountryData("Faroe Islands","298","FO"));
            list.add(new CountryData("Federated States of Micronesia","691","FM"));
            list.add(new CountryData("Fiji","679","FJ"));
            list.add(new CountryData("Finland","358","FI"));
            list.add(new CountryData("France","33","FR"));
            list.add(new CountryData("French Guiana","594","GF"));
            list.add(new CountryData("French Polynesia","689","PF"));
            list.add(new CountryData("Gabon","241","GA"));
            list.add(new CountryData("Georgia","995","GE"));
            list.add(new CountryData("Germany","49","DE"));
            list.add(new CountryData("Ghana","233","GH"));
            list.add(new CountryData("Gibraltar","350","GI"));
            list.add(new CountryData("Greece","30","GR"));
            list.add(new CountryData("Greenland","299","GL"));
            list.add(new CountryData("Grenada","1","GD"));
            list.add(new CountryData("Guadeloupe","590","GP"));
            list.add(new CountryData("Guam","1","GU"));
            list.add(new CountryData("Guatemala","502","GT"));
            // Guernsey, Isle Of Man, Jersey and the United Kingdom all use "44".
            list.add(new CountryData("Guernsey","44","GG"));
            list.add(new CountryData("Guinea","224","GN"));
            list.add(new CountryData("Guinea-Bissau","245","GW"));
            list.add(new CountryData("Guyana","592","GY"));
            list.add(new CountryData("Haiti","509","HT"));
            list.add(new CountryData("Honduras","504","HN"));
            list.add(new CountryData("Hong Kong","852","HK"));
            list.add(new CountryData("Hungary","36","HU"));
            list.add(new CountryData("Iceland","354","IS"));
            list.add(new CountryData("India","91","IN"));
            list.add(new CountryData("Indonesia","62","ID"));
            list.add(new CountryData("Iran","98","IR"));
            list.add(new CountryData("Iraq","964","IQ"));
            list.add(new CountryData("Ireland","353","IE"));
            list.add(new CountryData("Isle Of Man","44","IM"));
            list.add(new CountryData("Israel","972","IL"));
            list.add(new CountryData("Italy","39","IT"));
            list.add(new CountryData("Jamaica","1","JM"));
            list.add(new CountryData("Japan","81","JP"));
            list.add(new CountryData("Jersey","44","JE"));
            list.add(new CountryData("Jordan","962","JO"));
            // Kazakhstan and Russia both use "7".
            list.add(new CountryData("Kazakhstan","7","KZ"));
            list.add(new CountryData("Kenya","254","KE"));
            list.add(new CountryData("Kiribati","686","KI"));
            list.add(new CountryData("Kuwait","965","KW"));
            list.add(new CountryData("Kyrgyzstan","996","KG"));
            list.add(new CountryData("Laos","856","LA"));
            list.add(new CountryData("Latvia","371","LV"));
            list.add(new CountryData("Lebanon","961","LB"));
            list.add(new CountryData("Lesotho","266","LS"));
            list.add(new CountryData("Liberia","231","LR"));
            list.add(new CountryData("Libya","218","LY"));
            list.add(new CountryData("Liechtenstein","423","LI"));
            list.add(new CountryData("Lithuania","370","LT"));
            list.add(new CountryData("Luxembourg","352","LU"));
            list.add(new CountryData("Macau","853","MO"));
            list.add(new CountryData("Macedonia","389","MK"));
            list.add(new CountryData("Madagascar","261","MG"));
            list.add(new CountryData("Malawi","265","MW"));
            list.add(new CountryData("Malaysia","60","MY"));
            list.add(new CountryData("Maldives","960","MV"));
            list.add(new CountryData("Mali","223","ML"));
            list.add(new CountryData("Malta","356","MT"));
            list.add(new CountryData("Marshall Islands","692","MH"));
            list.add(new CountryData("Martinique","596","MQ"));
            list.add(new CountryData("Mauritania","222","MR"));
            list.add(new CountryData("Mauritius","230","MU"));
            // Mayotte and Réunion share "262".
            list.add(new CountryData("Mayotte","262","YT"));
            list.add(new CountryData("Mexico","52","MX"));
            list.add(new CountryData("Moldova","373","MD"));
            list.add(new CountryData("Monaco","377","MC"));
            list.add(new CountryData("Mongolia","976","MN"));
            list.add(new CountryData("Montenegro","382","ME"));
            list.add(new CountryData("Montserrat","1","MS"));
            // Morocco and Western Sahara share "212".
            list.add(new CountryData("Morocco","212","MA"));
            list.add(new CountryData("Mozambique","258","MZ"));
            list.add(new CountryData("Myanmar","95","MM"));
            list.add(new CountryData("Namibia","264","NA"));
            list.add(new CountryData("Nauru","674","NR"));
            list.add(new CountryData("Nepal","977","NP"));
            list.add(new CountryData("Netherlands","31","NL"));
            list.add(new CountryData("New Caledonia","687","NC"));
            list.add(new CountryData("New Zealand","64","NZ"));
            list.add(new CountryData("Nicaragua","505","NI"));
            list.add(new CountryData("Niger","227","NE"));
            list.add(new CountryData("Nigeria","234","NG"));
            list.add(new CountryData("Niue","683","NU"));
            list.add(new CountryData("Norfolk Island","672","NF"));
            list.add(new CountryData("North Korea","850","KP"));
            list.add(new CountryData("Northern Mariana Islands","1","MP"));
            list.add(new CountryData("Norway","47","NO"));
            list.add(new CountryData("Oman","968","OM"));
            list.add(new CountryData("Pakistan","92","PK"));
            list.add(new CountryData("Palau","680","PW"));
            list.add(new CountryData("Palestine","970","PS"));
            list.add(new CountryData("Panama","507","PA"));
            list.add(new CountryData("Papua New Guinea","675","PG"));
            list.add(new CountryData("Paraguay","595","PY"));
            list.add(new CountryData("Peru","51","PE"));
            list.add(new CountryData("Philippines","63","PH"));
            list.add(new CountryData("Poland","48","PL"));
            list.add(new CountryData("Portugal","351","PT"));
            list.add(new CountryData("Puerto Rico","1","PR"));
            list.add(new CountryData("Qatar","974","QA"));
            list.add(new CountryData("Republic of the Congo","242","CG"));
            list.add(new CountryData("Réunion","262","RE"));
            list.add(new CountryData("Romania","40","RO"));
            list.add(new CountryData("Russia","7","RU"));
            list.add(new CountryData("Rwanda","250","RW"));
            list.add(new CountryData("Saint Helena","290","SH"));
            list.add(new CountryData("Saint Kitts and Nevis","1","KN"));
            list.add(new CountryData("Saint Pierre and Miquelon","508","PM"));
            list.add(new CountryData("Saint Vincent and the Grenadines","1","VC"));
            list.add(new CountryData("Samoa","685","WS"));
            list.add(new CountryData("San Marino","378","SM"));
            list.add(new CountryData("Sao Tome and Principe","239","ST"));
            list.add(new CountryData("Saudi Arabia","966","SA"));
            list.add(new CountryData("Senegal","221","SN"));
            list.add(new CountryData("Serbia","381","RS"));
            list.add(new CountryData("Seychelles","248","SC"));
            list.add(new CountryData("Sierra Leone","232","SL"));
            list.add(new CountryData("Singapore","65","SG"));
            list.add(new CountryData("Sint Maarten","1","SX"));
            list.add(new CountryData("Slovakia","421","SK"));
            list.add(new CountryData("Slovenia","386","SI"));
            list.add(new CountryData("Solomon Islands","677","SB"));
            list.add(new CountryData("Somalia","252","SO"));
            list.add(new CountryData("South Africa","27","ZA"));
            list.add(new CountryData("South Korea","82","KR"));
            list.add(new CountryData("South Sudan","211","SS"));
            list.add(new CountryData("Spain","34","ES"));
            list.add(new CountryData("Sri Lanka","94","LK"));
            list.add(new CountryData("St. Lucia","1","LC"));
            list.add(new CountryData("Sudan","249","SD"));
            list.add(new CountryData("Suriname","597","SR"));
            list.add(new CountryData("Swaziland","268","SZ"));
            list.add(new CountryData("Sweden","46","SE"));
            list.add(new CountryData("Switzerland","41","CH"));
            list.add(new CountryData("Syria","963","SY"));
            list.add(new CountryData("Taiwan","886","TW"));
            list.add(new CountryData("Tajikistan","992","TJ"));
            list.add(new CountryData("Tanzania","255","TZ"));
            list.add(new CountryData("Thailand","66","TH"));
            list.add(new CountryData("The Bahamas","1","BS"));
            list.add(new CountryData("The Gambia","220","GM"));
            list.add(new CountryData("Timor-Leste","670","TL"));
            list.add(new CountryData("Togo","228","TG"));
            list.add(new CountryData("Tokelau","690","TK"));
            list.add(new CountryData("Tonga","676","TO"));
            list.add(new CountryData("Trinidad and Tobago","1","TT"));
            list.add(new CountryData("Tunisia","216","TN"));
            list.add(new CountryData("Turkey","90","TR"));
            list.add(new CountryData("Turkmenistan","993","TM"));
            list.add(new CountryData("Turks and Caicos Islands","1","TC"));
            list.add(new CountryData("Tuvalu","688","TV"));
            list.add(new CountryData("Uganda","256","UG"));
            list.add(new CountryData("Ukraine","380","UA"));
            list.add(new CountryData("United Arab Emirates","971","AE"));
            list.add(new CountryData("United Kingdom","44","GB"));
            // Because the United States comes late in the list, a loop that takes the first entry
            // with prefix "1" finds American Samoa, not the United States or Canada.
            list.add(new CountryData("United States","1","US"));
            list.add(new CountryData("Uruguay","598","UY"));
            list.add(new CountryData("US Virgin Islands","1","VI"));
            list.add(new CountryData("Uzbekistan","998","UZ"));
            list.add(new CountryData("Vanuatu","678","VU"));
            list.add(new CountryData("Venezuela","58","VE"));
            list.add(new CountryData("Vietnam","84","VN"));
            list.add(new CountryData("Wallis and Futuna","681","WF"));
            list.add(new CountryData("Western Sahara","212","EH"));
            list.add(new CountryData("Yemen","967","YE"));
            list.add(new CountryData("Zambia","260","ZM"));
            // Once this assignment runs, the null check above is false, so later calls skip the
            // whole block.
            allList = list;
        }
            // Returns the cached list, whether this call built it or an earlier one did.
            return allList;
        }

        @Override
    public String toString()
        {
            // Builds the label as name, space, "(+", prefix and ")": for example, Name "India" and
            // DialCode "91" give "India (+91)". String concatenation prints a null field as the
            // word null, and String.valueOf returns the joined string unchanged.
            return String.valueOf(Name + " (+"+DialCode+")");
        }
}

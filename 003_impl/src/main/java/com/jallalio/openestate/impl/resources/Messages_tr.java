/*
 * Maps English UI keys to Turkish strings, using a fixed open-addressing hash table built once in
 * the static initializer instead of a Map. The initializer fills a flat String array where slot i
 * keeps its key at index 2i and its value at 2i+1, with unused slots left null. handleGetObject
 * repeats the same double-hashing probe that chose each slot, so a key is found at the position it
 * was placed. getKeys walks the same array in slot order. The table is written only during class
 * initialization and only read afterwards.
 */
package com.jallalio.openestate.impl.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Supplies this package's messages for a Turkish locale; the _tr suffix is the naming form
 * ResourceBundle.getBundle uses to pick a bundle for language tr. Keys not found here fall back
 * through the inherited parent chain.
 */
public class Messages_tr extends ResourceBundle {
	/**
	 * Interleaved key/value array of 1994 entries (997 slots times two); a null at an even index
	 * marks an empty slot, and the probe loop depends on at least one empty slot to stop.
	 */
	private static final String[] table;
	static {
		// Primality matters because the secondary step is in 1..995, so it never shares a factor
		// with 997. Each probe sequence therefore cycles through all 997 slots before repeating,
		// which means a key can always be placed and always found.
		int l = 997; // prime number
		// Two array cells per slot, so slot s is read as t[2*s] for the key and t[2*s+1] for the
		// value.
		String[] t = new String[l * 2];
		// {key, value}, next...
		t[0] = ""; t[1] = "Report-Msgid-Bugs-To: \nPO-Revision-Date: 2013-08-18 23:37+0200\nLast-Translator: Jane Roe <translator@translations.example>\nLanguage-Team: Turkish <http://translate.example/projects/impl/tr/>\nLanguage: tr\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=1; plural=0;\nX-Generator: Weblate 1.6\n";
		// Each key sits at the slot its hash chose when the table was built. A key or value can't
		// be moved, renamed or added by hand without recomputing its slot with the same probe
		// sequence used in handleGetObject, or lookups will miss it. The skipped indices are empty
		// slots, not lost data.
		t[2] = "hotel"; t[3] = "Otel";
		t[12] = "commercial use is possible"; t[13] = "Ticari kullanim mümkün";
		t[22] = "emphyteusis"; t[23] = "Yıllık kira";
		t[30] = "actual rental income per annum"; t[31] = "Yıllık kira geliri";
		t[38] = "corridor area"; t[39] = "Koridor alanı";
		t[40] = "laminate"; t[41] = "Lamine";
		t[42] = "basement area"; t[43] = "Bodrum alanı";
		t[44] = "service charges"; t[45] = "İşletme ve Ek masraflar";
		t[48] = "as good as new"; t[49] = "Yenidegerinde";
		t[50] = "summer house"; t[51] = "Çardak / Gardenhouse";
		t[52] = "telephone available"; t[53] = "Telefon mevcut";
		t[56] = "viniculture"; t[57] = "Bağ";
		t[58] = "surroundings"; t[59] = "Çevre";
		// Example of a key placed by secondary probing: "gas".hashCode() is 102105, whose primary
		// slot 102105 % 997 = 411 is taken by "retail area" at t[822]. The step is 102105 % 995 +
		// 1 = 616, so the next slot is 411 + 616 - 997 = 30, which is t[60] here.
		t[60] = "gas"; t[61] = "Doğalgaz";
		t[62] = "number of bedrooms"; t[63] = "Yatakodası sayısı";
		t[66] = "semidetached house"; t[67] = "Yarı Müstakil Ev";
		t[68] = "west"; t[69] = "Batı";
		t[70] = "female"; t[71] = "Bayan";
		t[74] = "heatable area"; t[75] = "Isıtılan Alan";
		t[82] = "year"; t[83] = "Seneli";
		t[84] = "residential area"; t[85] = "Yaşam alanı";
		t[100] = "villa"; t[101] = "Villa";
		t[102] = "as requested"; t[103] = "İstek üzere";
		t[108] = "carpet (antistatic)"; t[109] = "Halı (antistatik)";
		t[114] = "number of commercial units"; t[115] = "ticari ünitelerin sayısı";
		t[120] = "bathroom"; t[121] = "Banyo";
		t[122] = "technics"; t[123] = "Teknik";
		t[124] = "leisure home"; t[125] = "Klübe";
		t[128] = "mixed"; t[129] = "Karışık";
		t[132] = "complete renovation required"; t[133] = "tam Tamiratlik";
		t[150] = "commercial center"; t[151] = "Ticari Merkez";
		t[154] = "short description"; t[155] = "Özet";
		t[160] = "open-plan kitchen"; t[161] = "Oturulabilir Mutfak";
		t[164] = "shop"; t[165] = "Mağaza";
		t[166] = "with window"; t[167] = "Pencereli";
		t[172] = "basic rent"; t[173] = "Net Kira";
		t[182] = "bowling"; t[183] = "Bowling";
		t[184] = "number of residential units"; t[185] = "yerleşim birimi sayısı";
		t[192] = "doors (inside)"; t[193] = "İçkapı";
		t[196] = "hostel"; t[197] = "Hostel";
		t[198] = "gardening"; t[199] = "Bahçelik";
		t[200] = "tea kitchen"; t[201] = "Küçük mutfak";
		t[202] = "under monumental protection"; t[203] = "SİT alan";
		t[204] = "crane"; t[205] = "Vinç";
		t[208] = "prices"; t[209] = "Fiyatlar";
		t[212] = "freight elevator capacity (in kg)"; t[213] = "Yük asansörü taşıma kapasitesi";
		t[218] = "from back side"; t[219] = "Arkadan";
		t[222] = "cooling house"; t[223] = "Soğuk depo";
		t[240] = "flat number"; t[241] = "Daire No";
		t[254] = "purchase"; t[255] = "Satılık";
		t[262] = "type of equipment"; t[263] = "Donanım standartı";
		t[268] = "east"; t[269] = "Doğu";
		t[276] = "guesthouse"; t[277] = "Pansiyon";
		t[282] = "indifferent"; t[283] = "Farketmet";
		t[290] = "ninepins alley"; t[291] = "Bowling salonu";
		t[292] = "fitness studio"; t[293] = "Spor salonu";
		t[294] = "standard"; t[295] = "Normal";
		t[298] = "plus registration fee"; t[299] = "Artı Kayıt ücreti";
		t[312] = "stone"; t[313] = "Taş";
		t[328] = "condition"; t[329] = "Ekbilgiler";
		t[330] = "window"; t[331] = "Pencere";
		t[332] = "with an underground level"; t[333] = "Bodrumkatı";
		t[336] = "open fireplace"; t[337] = "Açık Şömine";
		t[338] = "with bathtub"; t[339] = "Küveyt";
		t[348] = "floorplan"; t[349] = "Kat planı";
		t[354] = "workshop"; t[355] = "Atölye";
		t[356] = "oven heating"; t[357] = "Soba";
		t[358] = "month"; t[359] = "Aylık";
		t[368] = "skyscraper"; t[369] = "Gökdelen";
		t[370] = "guest terrace"; t[371] = "Konuk terası";
		t[372] = "farmland"; t[373] = "Tarım arazisi";
		t[376] = "demolition costs"; t[377] = "Yıkım masrafları";
		t[378] = "catering"; t[379] = "Yemek servisi";
		t[384] = "electrics"; t[385] = "Elektirikli";
		t[386] = "single-family house"; t[387] = "Müstakil ev";
		t[398] = "cold storage warehouse"; t[399] = "Soğuk hava deposu";
		t[400] = "first occupancy after refurbishment"; t[401] = "Tadilat sonrasi oturum";
		t[404] = "cable / sat TV"; t[405] = "Kablo- veya Uydu-TV";
		t[406] = "sauna"; t[407] = "Sauna";
		t[414] = "price is negotiable"; t[415] = "Pazarlık payı";
		t[418] = "front window (length)"; t[419] = "Camcephe(uyunluğu)";
		t[426] = "garden area"; t[427] = "Bahçe alanı";
		t[430] = "self-service market"; t[431] = "Süpermarket";
		t[436] = "garden"; t[437] = "Bahçe";
		t[440] = "permission to cut down trees"; t[441] = "Kesme izni";
		t[444] = "sales area"; t[445] = "Satialanı";
		t[450] = "attic area"; t[451] = "Tavan boşluğu alanı";
		t[452] = "fully renovated"; t[453] = "tümüyle Tamir olmus";
		t[456] = "mezzanine"; t[457] = "Asma Kat";
		t[458] = "well tended"; t[459] = "Bakimli";
		t[460] = "gross floor area"; t[461] = "Brütt Alan";
		t[464] = "type of car parking space"; t[465] = "Parkyeri türü";
		t[470] = "descriptions"; t[471] = "Serbest metin";
		t[474] = "office building"; t[475] = "Ofisbinası";
		t[484] = "terraced house (at corner)"; t[485] = "Teras ev (köşede)";
		t[486] = "from front side"; t[487] = "Önden";
		t[492] = "studio"; t[493] = "Studyo";
		t[494] = "VAT rate"; t[495] = "KDV oranı";
		t[496] = "gastronomy with apartment"; t[497] = "Gastronomie ek Daire";
		t[504] = "emergency call"; t[505] = "Acil imdat";
		t[508] = "rent including service charges per sqm"; t[509] = "m² başına brütkira";
		t[510] = "rent flat rate per"; t[511] = "Herşey dahil kira";
		t[512] = "floor"; t[513] = "Kat";
		t[514] = "terraced house (at tail)"; t[515] = "Teras ev(yarı müstakil)";
		t[516] = "petrol station"; t[517] = "Benzin İstasyonu";
		t[526] = "building permission to hand"; t[527] = "Insaatplani var";
		t[532] = "suitable for communal apartment share"; t[533] = "Kisilerle oturmaya müsait";
		t[534] = "double garage"; t[535] = "Çift Garaj";
		t[540] = "archive"; t[541] = "Arşiv";
		t[542] = "commercial ground"; t[543] = "Ticari Arsa";
		t[546] = "office"; t[547] = "Ofis";
		t[550] = "oil separator"; t[551] = "Yağ ayırıcı";
		t[552] = "price proportion of the plot"; t[553] = "Arsahissesi fiyat payı";
		t[556] = "penthouse apartment"; t[557] = "Teras Katı";
		t[562] = "rent"; t[563] = "Kiralık";
		t[564] = "cultivation"; t[565] = "Tarla";
		t[570] = "exclusive"; t[571] = "Yüksek";
		t[576] = "storage heater"; t[577] = "Depolama ısıtıcı";
		t[578] = "brewery obligation"; t[579] = "Biraşirketine bağlı";
		t[582] = "american style kitchen"; t[583] = "Amerikan Mutfak";
		t[586] = "by appointment"; t[587] = "Anlaşmaya bağlı";
		t[590] = "basement"; t[591] = "Kiler";
		t[598] = "coal"; t[599] = "Kömür";
		t[600] = "furnished"; t[601] = "Möbleli";
		t[604] = "car parking space included"; t[605] = "Otoparkyeri dahil";
		t[612] = "auction date"; t[613] = "Açık artırım tarihi";
		t[616] = "communal car parking space"; t[617] = "Oturanlara ait Parkyeri";
		t[628] = "tiled stove"; t[629] = "Şömine";
		t[632] = "veneer"; t[633] = "kontrplak";
		t[634] = "air-conditioned"; t[635] = "Klimalı";
		t[636] = "housing complex"; t[637] = "Site";
		t[638] = "industry"; t[639] = "Endustri";
		t[648] = "parking structure"; t[649] = "katlı otopark";
		t[656] = "by demand"; t[657] = "ihtiyaca göre";
		t[658] = "floor boards"; t[659] = "Girisler";
		t[660] = "manufacturing area"; t[661] = "Üretimalanı";
		t[668] = "screed"; t[669] = "düz zemin döşeme";
		t[670] = "divisible from"; t[671] = "itibaren Bölünebilir";
		t[672] = "pit"; t[673] = "Çukur";
		t[676] = "wellness area"; t[677] = "SPA Bölümü";
		t[678] = "wood"; t[679] = "Ahşap";
		t[680] = "bicycle room"; t[681] = "Bisikletodası";
		t[686] = "rented area"; t[687] = "Kiralanmış alan";
		t[692] = "meters in altitude"; t[693] = "Rakım (deniz seviyesinden)";
		t[696] = "lit-up"; t[697] = "aydınlatılmış";
		t[702] = "glass panel"; t[703] = "Camdolgu";
		t[706] = "storage room"; t[707] = "Depo";
		t[712] = "number of bathrooms"; t[713] = "Banyo sayısı";
		t[722] = "brick-built oven"; t[723] = "Örme Soba";
		t[724] = "washing / drying room"; t[725] = "Yıkama-/ Kurutmaodası";
		t[726] = "commercial property"; t[727] = "Ticari Emlak";
		t[728] = "building style"; t[729] = "Bina Yapım türü";
		t[730] = "assembler room"; t[731] = "Mekanikodası";
		t[732] = "car access"; t[733] = "Oto-Girisi";
		t[734] = "access floor"; t[735] = "Çift döşeme";
		t[740] = "residence"; t[741] = "Oturum";
		t[758] = "garage"; t[759] = "Garaj";
		t[764] = "interior shutters (type)"; t[765] = "Panjur türü";
		t[768] = "doors (outside)"; t[769] = "Dışkapı";
		t[770] = "total number of floors"; t[771] = "Toplam Kat";
		t[774] = "services"; t[775] = "Hizmetler";
		t[776] = "loft"; t[777] = "Loft";
		t[782] = "ramp"; t[783] = "Rampa";
		t[784] = "house"; t[785] = "Ev";
		t[786] = "rooms modifiable"; t[787] = "Odalar degisebilir";
		t[790] = "keywords"; t[791] = "Anahtar kelimeler";
		t[794] = "city"; t[795] = "Sehir kanari";
		t[802] = "cubic index"; t[803] = "Kübik endeksi";
		t[804] = "gross area"; t[805] = "Brüt alanı";
		t[808] = "stove"; t[809] = "Söminesoba";
		t[812] = "first occupancy"; t[813] = "Ilkoturum";
		t[814] = "hospital / clinic"; t[815] = "Hastahane / Kilinik";
		t[816] = "takeover costs"; t[817] = "Mesafe";
		t[820] = "service center"; t[821] = "Servis-Center";
		t[822] = "retail area"; t[823] = "Dükkan alanı";
		t[824] = "type of beaconing"; t[825] = "Isınma tipi";
		t[828] = "forestry / hunting"; t[829] = "Av ve Ormancılık";
		t[832] = "attic apartment"; t[833] = "Çatı katı daire";
		t[838] = "attic"; t[839] = "Çatı katı";
		t[848] = "electrical connection value (in kW)"; t[849] = "Elektirikakımgücü KW";
		t[858] = "catering business"; t[859] = "Gastronomi";
		t[864] = "production"; t[865] = "Üretim";
		t[866] = "number of conference rooms"; t[867] = "Konferans salonu sayisi";
		t[872] = "swimming pool"; t[873] = "Yüzmehavuzu";
		t[876] = "independent heating system"; t[877] = "bağımsız ısıtma";
		t[886] = "purchasing"; t[887] = "Alışveriş";
		t[900] = "number of separate toilets"; t[901] = "ayrı tuvaletler sayısı";
		t[902] = "purchase price for car parking space"; t[903] = "Parkyeri fiyati";
		t[906] = "cable TV"; t[907] = "Kablo-TV";
		t[908] = "barn"; t[909] = "Samanlık";
		t[914] = "depot"; t[915] = "Ambar / Depo";
		t[916] = "ceiling load (in kg/sqm)"; t[917] = "Tavan hacmi (kg/m²)";
		t[918] = "one-room apartment"; t[919] = "Tekoda Daire";
		t[922] = "department store"; t[923] = "Mağaza";
		t[924] = "natural fiber"; t[925] = "Doğal elyaf";
		t[932] = "UMTS reception"; t[933] = "UMTS-Ulaşımı";
		t[938] = "solar"; t[939] = "Güneş Enerjisi";
		t[940] = "forwarding warehouse"; t[941] = "Lojistik depo";
		t[942] = "chimney port"; t[943] = "Şömine(baca mevcut)";
		t[946] = "with shower"; t[947] = "Duşakabinli";
		t[956] = "car parking area"; t[957] = "Parkyeri alani";
		t[958] = "type of heating"; t[959] = "Isıtma";
		t[962] = "forestal area"; t[963] = "Orman konumu";
		t[972] = "seating area"; t[973] = "Konukodası alanı";
		t[978] = "residential property"; t[979] = "Konut Emlak";
		t[980] = "prefabricated house"; t[981] = "Prefabrik";
		t[984] = "office / commercial building"; t[985] = "Ofis-/ Ticari bina";
		t[986] = "sports facilities"; t[987] = "Sportik donanım";
		t[988] = "rent per sqm (excluding service charges)"; t[989] = "m² kira oranı";
		t[990] = "DV cabling"; t[991] = "Bilgi-İşlem Kablosu";
		t[996] = "target rental income per annum"; t[997] = "Aylık kira geliri";
		t[998] = "beach house"; t[999] = "Plajevi";
		t[1008] = "small kitchen"; t[1009] = "Küçük mutfak";
		t[1012] = "lease per sqm"; t[1013] = "m² başına kira";
		t[1014] = "lease"; t[1015] = "Kira";
		t[1016] = "cottage"; t[1017] = "Yazlık";
		t[1034] = "DVBT reception"; t[1035] = "DVBT-Çekimi";
		t[1036] = "hobby room"; t[1037] = "Hobbz odası";
		t[1048] = "forest"; t[1049] = "Orman";
		// "day" hashes to 99228, and 99228 % 997 = 525, so it sits directly in its primary slot at
		// t[1050].
		t[1050] = "day"; t[1051] = "Gün";
		t[1054] = "attached gastronomy"; t[1055] = "Eklenmiş Gastronomi";
		t[1056] = "self-contained central heating"; t[1057] = "Katkaloferi";
		// Example of a direct hit: "no".hashCode() is 110*31 + 111 = 3521, and 3521 % 997 = 530,
		// so the key is stored at t[2*530] = t[1060] with its value next to it.
		t[1060] = "no"; t[1061] = "Hayır";
		t[1062] = "by consumption"; t[1063] = "tüketime göre";
		t[1068] = "concrete"; t[1069] = "Beton";
		t[1070] = "boiler room"; t[1071] = "Isıtma odası";
		t[1074] = "oil"; t[1075] = "Mazot";
		t[1076] = "distant view"; t[1077] = "Uzak";
		t[1078] = "car parking space"; t[1079] = "Otopark";
		t[1082] = "castle"; t[1083] = "Kale";
		t[1088] = "side wing right"; t[1089] = "Sagkanat";
		t[1090] = "apartment on higher floor"; t[1091] = "Daire";
		t[1092] = "hillside"; t[1093] = "Yokuş konumu";
		t[1096] = "agent fee / commission"; t[1097] = "Komisyon";
		t[1098] = "hall"; t[1099] = "Hal";
		t[1100] = "barrier-free"; t[1101] = "bariyersiz";
		t[1110] = "fold out shutters"; t[1111] = "Panjur";
		t[1112] = "partially"; t[1113] = "kismen";
		t[1114] = "rentable area"; t[1115] = "Kiralanabilir alan";
		t[1120] = "industrial warehouse with open space"; t[1121] = "Endüstriyel bina ve  alan";
		t[1124] = "fitted kitchen"; t[1125] = "Ankestre";
		t[1130] = "industries"; t[1131] = "branş";
		t[1134] = "deposit"; t[1135] = "Depozito";
		t[1138] = "basic"; t[1139] = "Basit";
		t[1144] = "rented"; t[1145] = "Kirada";
		t[1146] = "outdoor car parking space"; t[1147] = "Acik Otopark";
		t[1150] = "modernized"; t[1151] = "Modernize olmus";
		t[1156] = "floor area index"; t[1157] = "Taban alanı endeksi";
		t[1158] = "rent including service charges"; t[1159] = "Brüt kira";
		t[1168] = "number of beds"; t[1169] = "Yatak sayısı";
		t[1172] = "agricultural / forestry ground"; t[1173] = "Tarım ve Ormanlık Arsa";
		t[1176] = "rural area"; t[1177] = "kırsal alan";
		t[1178] = "industrial warehouse"; t[1179] = "Endüstriyel Bine";
		t[1180] = "usable area"; t[1181] = "Kullanım alanı";
		t[1182] = "flooring material"; t[1183] = "Döşeme";
		t[1184] = "remaining areas"; t[1185] = "diğer alanlar";
		t[1186] = "pellets"; t[1187] = "Granül";
		t[1188] = "number of guestrooms"; t[1189] = "Misafirodası sayısı";
		t[1190] = "canteen / cafeteria"; t[1191] = "Kantin / Kafeterya";
		t[1192] = "multi-family house with commercial"; t[1193] = "Apartman ve Ticari";
		t[1198] = "number of living rooms"; t[1199] = "Oturmaodasi sayisi";
		t[1200] = "agriculture"; t[1201] = "Tarım";
		t[1202] = "part of office area"; t[1203] = "Ofis parça alanı";
		t[1204] = "carpet"; t[1205] = "Halı";
		t[1208] = "lift"; t[1209] = "Asansör";
		t[1212] = "solarium"; t[1213] = "Solaryum";
		t[1220] = "tiles"; t[1221] = "Fayans";
		t[1224] = "with washing machine connection"; t[1225] = "Çamaşırmakinesi tesishatı";
		t[1226] = "partial renovation required"; t[1227] = "kismen Tamiratlik";
		t[1228] = "well"; t[1229] = "Çeşme";
		t[1232] = "pets"; t[1233] = "Evcil Hayvan";
		t[1234] = "commercial area"; t[1235] = "Ticari alan";
		t[1250] = "kitchen"; t[1251] = "Mutfak";
		t[1262] = "open space"; t[1263] = "Açık alan";
		t[1266] = "sun protection"; t[1267] = "Güneş koruması";
		t[1270] = "alternatively"; t[1271] = "Alternatif";
		t[1272] = "thermal insulation"; t[1273] = "Isı yalıtımı";
		t[1274] = "storage space"; t[1275] = "Depo";
		t[1284] = "palace"; t[1285] = "Saray";
		t[1286] = "buying price based on annual rental income"; t[1287] = "Satış fiyatı yıllık kira gelir oranı";
		t[1288] = "underfloor heating"; t[1289] = "Yerdenısıtma";
		t[1290] = "fireplace (type)"; t[1291] = "Şömine(türü)";
		t[1296] = "unit within parking structure"; t[1297] = "Kapalı otopark yerı";
		t[1300] = "plot of land"; t[1301] = "Arazi";
		t[1306] = "morning"; t[1307] = "Ögleden önce";
		t[1312] = "partially refurbished"; t[1313] = "kismen Restore";
		t[1316] = "office center"; t[1317] = "Ofis Merkezi";
		t[1318] = "two-family house"; t[1319] = "Iki Ailelik ev";
		t[1320] = "camping"; t[1321] = "Kamp";
		t[1330] = "souterrain apartment"; t[1331] = "Bodrumkatı daire";
		t[1336] = "number of guestroom seats"; t[1337] = "Konukodası oturak sayısı";
		t[1338] = "sanatorium"; t[1339] = "Sanatoryum";
		t[1342] = "lifting platform"; t[1343] = "Asansör";
		t[1344] = "number of guest terraces"; t[1345] = "Konuk terası";
		t[1346] = "fruit planting"; t[1347] = "Meyve bahçesi";
		t[1348] = "retail"; t[1349] = "Parakende";
		t[1352] = "purchase price"; t[1353] = "Satış fiyatı";
		t[1354] = "dining room"; t[1355] = "Yemekodası";
		t[1360] = "maisonette"; t[1361] = "Dupleks";
		t[1370] = "restaurant"; t[1371] = "Restoran";
		t[1372] = "plot area"; t[1373] = "Arsa alanı";
		t[1374] = "guest toilet"; t[1375] = "Misafir-WC";
		t[1378] = "office floor"; t[1379] = "Ofiskati";
		t[1380] = "block power plant"; t[1381] = "Blok";
		t[1382] = "floor loading (kg/sqm)"; t[1383] = "Zemin hacmi (kg/m²)";
		t[1386] = "security firm"; t[1387] = "Güvenlik";
		t[1394] = "village"; t[1395] = "Yerlesim alani";
		t[1400] = "carport"; t[1401] = "Yanları açık garaj";
		t[1410] = "obligation to takeover car parking space"; t[1411] = "Parkyeri alma mecburiyeti";
		t[1418] = "either / or"; t[1419] = "Böyle yada söyle";
		t[1426] = "plot foreside length"; t[1427] = "Arsa cephesı";
		t[1440] = "epoxy resin"; t[1441] = "Epoksireçine";
		t[1444] = "high rack warehouse"; t[1445] = "Yüksekraf deposu";
		t[1446] = "constructive ornament"; t[1447] = "Süs Panjur";
		t[1448] = "south"; t[1449] = "Güney";
		t[1452] = "deposit (amount)"; t[1453] = "Depozito miktarı";
		t[1454] = "next town"; t[1455] = "en yakın şehir";
		t[1458] = "amount of maintenance (sinking) fund"; t[1459] = "Tamiratfonu miktari";
		t[1460] = "industrial facility"; t[1461] = "Endüstriyel Tesis";
		t[1464] = "number of living / bed rooms"; t[1465] = "Oturma ve Yatakodası sayısı";
		t[1472] = "lake view"; t[1473] = "Deniz / Göl";
		t[1474] = "suitable as holiday property"; t[1475] = "Tatilevine müsait";
		t[1484] = "side wing left"; t[1485] = "Solkanat";
		t[1486] = "kitchen nook"; t[1487] = "Mutfak köşesi";
		t[1510] = "apartment"; t[1511] = "Daire";
		t[1512] = "stock of trees"; t[1513] = "Agaclilik durumu";
		t[1516] = "administration area"; t[1517] = "İdari alan";
		t[1520] = "heating costs"; t[1521] = "Isıtma giderleri";
		t[1524] = "exterior view"; t[1525] = "Dış cephe";
		t[1528] = "short-term rental"; t[1529] = "Zamanli olarak kiralik";
		t[1532] = "duplex garage"; t[1533] = "Dupleks";
		t[1540] = "police call"; t[1541] = "Polis imdat";
		t[1542] = "features"; t[1543] = "Donatım";
		t[1552] = "interior shutters"; t[1553] = "Panjur";
		t[1556] = "garden ground"; t[1557] = "Bahçe arsa";
		t[1558] = "purchase price per sqm"; t[1559] = "m² satiş oranı";
		t[1566] = "car space rent"; t[1567] = "Parkyeri kirasi";
		t[1568] = "luxury"; t[1569] = "Lüks";
		t[1584] = "broadband internet"; t[1585] = "Genişbant erişim";
		t[1594] = "front window (area)"; t[1595] = "Camcephe (alan)";
		t[1596] = "alpine hut"; t[1597] = "Dagevi";
		t[1598] = "age"; t[1599] = "Yasi";
		t[1604] = "common charge / condo fee"; t[1605] = "Ev yan kira masrafi";
		t[1606] = "synthetic material"; t[1607] = "Plastik";
		t[1616] = "shell construction"; t[1617] = "Kaba Insaat";
		t[1620] = "central heating system"; t[1621] = "Merkezi ısıtma";
		t[1624] = "further rooms"; t[1625] = "Ek odalar";
		t[1626] = "wheelchair access"; t[1627] = "Tekerlekli sandalye icin uygun";
		t[1630] = "projected"; t[1631] = "Projeli";
		t[1638] = "bungalow"; t[1639] = "Bungalov";
		t[1640] = "suitable for the elterly"; t[1641] = "Yaşlılar için uygun";
		t[1650] = "cork"; t[1651] = "Mantar";
		t[1652] = "monthly rental income"; t[1653] = "Aylık kira geliri";
		t[1654] = "service area"; t[1655] = "Servisalanı";
		t[1660] = "woodchips"; t[1661] = "Cips";
		t[1668] = "air-to-water heat pump"; t[1669] = "Hava-su ısı pompası";
		t[1678] = "edge of the village"; t[1679] = "Köykenari";
		t[1686] = "wine cellar"; t[1687] = "Şarap kileri";
		t[1690] = "solid building"; t[1691] = "Betonerme Ev";
		t[1692] = "water / electrics"; t[1693] = "Su / Elektrık";
		t[1700] = "discotheque"; t[1701] = "Diskotek";
		t[1704] = "rent flat rate"; t[1705] = "Herşey dahil kira";
		t[1708] = "plus VAT"; t[1709] = "Artı KDV";
		t[1710] = "satellite TV"; t[1711] = "Uydu-TV";
		t[1712] = "district heating"; t[1713] = "Merkezi ısıtma";
		t[1718] = "residential ground"; t[1719] = "Arsa";
		t[1728] = "PVC"; t[1729] = "PVC";
		t[1730] = "kitchen area"; t[1731] = "Mutfak alanı";
		t[1734] = "high voltage current"; t[1735] = "Yüksek gerilim Elektrik";
		t[1744] = "share of maintenance (sinking) fund per month"; t[1745] = "Aylik tamirat payi";
		t[1746] = "ground floor apartment"; t[1747] = "Zemin kat daire";
		t[1748] = "chalet"; t[1749] = "Dağ evi";
		t[1750] = "net return (in %)"; t[1751] = "Net getiri (%)";
		t[1756] = "conservatory"; t[1757] = "çiçeklik";
		t[1758] = "number of office units"; t[1759] = "ofis birimi sayısı";
		t[1760] = "parquet"; t[1761] = "Parke";
		t[1764] = "suburbs"; t[1765] = "Şehir kenarı";
		t[1766] = "photo"; t[1767] = "Fotoğraf";
		// "yes" hashes to 119527, and 119527 % 997 = 884, so it lives at t[1768]. This matches the
		// first probe without any collision.
		t[1768] = "yes"; t[1769] = "Evet";
		t[1770] = "noise insulation"; t[1771] = "Ses yalıtımı";
		t[1778] = "development costs"; t[1779] = "Belediyeye kayit masraflari";
		t[1782] = "complete refurbishment required"; t[1783] = "tam Restorelik";
		t[1786] = "total area"; t[1787] = "Toplam alan";
		t[1788] = "country house"; t[1789] = "Country House / Çiftlik";
		t[1790] = "terraced house (at middle)"; t[1791] = "Orta teras ev";
		t[1792] = "measures"; t[1793] = "Alanlar";
		t[1794] = "applicability"; t[1795] = "Uygun";
		t[1802] = "climate-house standard"; t[1803] = "Standart Klimali";
		t[1808] = "multi-family house"; t[1809] = "Apartman";
		t[1810] = "hall / warehouse"; t[1811] = "Hal / Depo";
		t[1818] = "short-termed start of development"; t[1819] = "Hemen insaat yapilir";
		t[1820] = "iron"; t[1821] = "Demir";
		t[1822] = "service charges including heating costs"; t[1823] = "Isıtma giderleri ek masraflara dahil";
		t[1824] = "additional rental charges"; t[1825] = "Kira eklemeler";
		t[1826] = "warehouse"; t[1827] = "Depo";
		t[1832] = "slightly"; t[1833] = "ay";
		t[1834] = "partially renovated"; t[1835] = "kismen Tamir olmus";
		t[1848] = "direction balcony / terrace"; t[1849] = "Balkon / Teras cephesı";
		t[1850] = "special offer"; t[1851] = "Özel teklif";
		t[1852] = "location"; t[1853] = "Konumu";
		t[1856] = "seaside"; t[1857] = "Göl konumu";
		t[1862] = "freight elevator"; t[1863] = "Yük asansörü";
		t[1866] = "completely refurbished"; t[1867] = "tam Restore";
		t[1872] = "burglar-proofed glass"; t[1873] = "Kırılmaz Cam";
		t[1874] = "aluminum"; t[1875] = "Aliminyum";
		t[1876] = "agent fee including VAT"; t[1877] = "Komisyon (KDV dahil)";
		t[1878] = "terraced house"; t[1879] = "Teras ev";
		t[1884] = "security technology"; t[1885] = "Güvenliktekniği";
		t[1886] = "room"; t[1887] = "Oda";
		t[1888] = "male"; t[1889] = "Bay";
		t[1890] = "mountain view"; t[1891] = "Dağ";
		t[1892] = "exterior shutters"; t[1893] = "Panjur";
		t[1898] = "storage area"; t[1899] = "Depoalanı";
		t[1900] = "garden / -use"; t[1901] = "Bahçe /-kullanımı";
		t[1906] = "cubature"; t[1907] = "Küpleme";
		t[1908] = "interior view"; t[1909] = "İç görünüm";
		t[1910] = "panorama"; t[1911] = "Panoramik";
		t[1914] = "number of parking spaces"; t[1915] = "Parkyeri sayisi";
		t[1918] = "old building"; t[1919] = "Eski bina";
		t[1926] = "partial refurbishment required"; t[1927] = "kismen Restorelik";
		t[1928] = "geothermics"; t[1929] = "Jeotermal";
		t[1930] = "balcony / terrace"; t[1931] = "Balkon / Teras";
		t[1946] = "duplex house"; t[1947] = "İkiz Ev";
		t[1950] = "alarm system"; t[1951] = "Alarmsistemi";
		t[1952] = "cleaning"; t[1953] = "Temizlik";
		t[1956] = "glazing"; t[1957] = "Cam";
		t[1960] = "camera"; t[1961] = "Kamera";
		t[1966] = "commercial building"; t[1967] = "Ticari Ev";
		t[1970] = "tanning salon"; t[1971] = "Solaryum";
		t[1972] = "rent (excluding service charges)"; t[1973] = "Kira";
		t[1974] = "industrial ground"; t[1975] = "Endüstriyel Arsa";
		t[1978] = "town house"; t[1979] = "Şehirevi";
		// The static field is set only after every cell is filled. Class initialization runs once,
		// so every later lookup sees the finished array.
		table = t;
	}
	
	/**
	 * Called by ResourceBundle.getObject and getString. A null result tells the base class to try
	 * the parent bundle, which throws MissingResourceException when no bundle in the chain has the
	 * key. A null key throws NullPointerException at key.hashCode(). The result is either the
	 * stored String or null; entries are never removed, so the answer for a key never changes.
	 */
	@Override
	public Object handleGetObject(String key) throws MissingResourceException {
		// hashing
		int hash = key.hashCode();
		// Masking off the sign bit instead of using Math.abs keeps the remainder in 0..996 even
		// for Integer.MIN_VALUE, which masks to 0. The result is the same primary slot used when
		// the table was built.
		int index = (hash & 0x7FFFFFFF) % 997;
		// first probe
		String k = table[index*2];
		// An empty primary slot proves the key is absent, because the builder would have placed it
		// there first and nothing is ever deleted.
		if (k == null) return null;
		// equals, not ==, is needed because the caller's key is usually a different String
		// instance from the literal stored here.
		if (k.equals(key)) return table[index*2 + 1];
		// secondary hashing
		int hash2 = ((hash & 0x7FFFFFFF) % 995) + 1;
		// The step computed just above ranges from 1 to 995. It is never 0, so the loop always
		// moves on, and it is coprime with 997, so successive probes visit new slots. The loop
		// ends at the key or at the first empty slot on the key's probe path. For "gas" the path
		// is 411 (another key), then 30 (match).
		for (;;) {
			// The step stays the same for the whole search, which is what makes the visited
			// sequence identical to the one used during construction.
			index += hash2;
			// A single subtraction is enough to wrap: index is at most 996 and the step at most
			// 995, so the sum is at most 1991, and 1991 - 997 = 994 is back in range.
			if (index >= 997) index -= 997;
			k = table[index*2];
			// Reaching an empty slot means the key was never inserted on this probe path, so the
			// lookup falls back to the parent bundle.
			if (k == null) return null;
			// The value is read from the odd cell right after the matching key, following the
			// interleaved layout.
			if (k.equals(key)) return table[index*2 + 1];
		}
	}
	
	/**
	 * Lists only the keys held in this table, not those of parent bundles, in array slot order
	 * rather than insertion or alphabetical order. The empty-string key at t[0] is included.
	 */
	@Override
	public Enumeration getKeys() {
		// The anonymous enumeration keeps its own cursor, so each call to getKeys starts a
		// separate walk over the same shared read-only array.
		return new Enumeration() {
			// Cursor into the array. It always holds an even index, so only key cells are
			// examined, and between calls it points at the next non-null key or at table.length
			// once everything has been returned.
			private int idx = 0;
			{
				// The instance initializer moves the cursor to the first occupied slot so that
				// hasMoreElements is correct before the first nextElement call. With t[0] filled
				// the loop exits at once, but it also handles a leading empty slot.
				while (idx < table.length && table[idx] == null)
					idx += 2;
			}
			@Override
			public boolean hasMoreElements() {
				// Because the cursor is always parked on an occupied key or at the end, comparing
				// against the array length is enough to know whether a key remains.
				return (idx < table.length);
			}
			@Override
			public Object nextElement() {
				// The key is read before the cursor moves. Calling this after hasMoreElements
				// returns false reads at table.length and throws ArrayIndexOutOfBoundsException,
				// so callers must check hasMoreElements first.
				Object key = table[idx];
				// Skips trailing empty slots right away so the cursor rests on the next real key
				// or at the end. This keeps hasMoreElements a simple bound check.
				do idx += 2; while (idx < table.length && table[idx] == null);
				return key;
			}
		};
	}
	
	/**
	 * Exposes the protected parent field inherited from ResourceBundle. It is the bundle that
	 * handleGetObject's null results fall back to; it is null unless a parent was set, for example
	 * by ResourceBundle.getBundle while building a locale chain.
	 */
	public ResourceBundle getParent() {
		return parent;
	}

}

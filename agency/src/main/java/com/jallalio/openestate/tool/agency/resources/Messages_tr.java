/*
 * A Turkish message catalog for the agency add-on, served through ResourceBundle. A static
 * initializer fills one flat array with English source texts and their Turkish translations, and
 * lookup finds a translation by hashing the English text into that array with open addressing.
 * handleGetObject is the hook that ResourceBundle.getObject calls: it runs lookup and unwraps the
 * one-element String[] values used for plural messages. getKeys walks the same array.
 * get_msgid_plural_table and pluralEval describe plurals: the English plural texts, and a rule
 * that always selects form 0. The array is filled once when the class loads and is only read after
 * that.
 */
package com.jallalio.openestate.tool.agency.resources;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Extends ResourceBundle directly, so it supplies its own handleGetObject and getKeys over the
 * hash table instead of a list of pairs. Keys are the full English texts, not symbolic ids, so a
 * caller must pass the exact English wording, including punctuation and placeholders.
 */
public class Messages_tr extends ResourceBundle {
  /**
   * Open-addressed hash table of 847 key/value pairs laid out flat. Each key sits at an even index
   * and its translation at the next odd index. A null key slot marks a free pair and ends a probe
   * in lookup, and getKeys skips it.
   */
  private static final java.lang.Object[] table;
  static {
    // 1694 slots are 847 pairs. lookup and getKeys hard-code 1694, 847 and 845, so resizing this
    // array means changing all of those numbers together and re-placing every entry.
    java.lang.Object[] o = new java.lang.Object[1694];
    // The empty-string key takes pair 0. Like every entry, its index is not free to choose: lookup
    // must reach it from the key's hash.
    o[0] = "";
    // Multi-line header metadata stored as an ordinary value. It carries the content type and the
    // plural rule that pluralEval and the one-element plural arrays follow.
    o[1] = 
      "Report-Msgid-Bugs-To: \n" +
      "PO-Revision-Date: 2014-04-24 12:30+0200\n" +
      "Last-Translator: Translator Name <translator@mail.example>\n" +
      "Language-Team: Turkish <http://i18n.example/projects/tool-1-0/agency-addon/tr/>\n" +
      "Language: tr\n" +
      "MIME-Version: 1.0\n" +
      "Content-Type: text/plain; charset=UTF-8\n" +
      "Content-Transfer-Encoding: 8bit\n" +
      "Plural-Forms: nplurals=1; plural=0;\n" +
      "X-Generator: Weblate 1.8\n";
    // Each entry's index is fixed by where lookup's probe sequence for that key first finds the
    // key, so the gaps between indices are deliberate. Moving an entry to another free slot, or
    // inserting one without tracing the probe order, makes lookup miss it or stop early.
    o[2] = "Can't generate hash value!";
    o[3] = "Hash değeri oluşturulamadı!";
    // Unset pairs such as 4 and 5 stay null. lookup returns null as soon as a probe lands on such
    // a key slot, so filling one can hide later entries that relied on it being empty.
    o[6] = "insert";
    o[7] = "Eklme";
    o[8] = "price";
    o[9] = "Fiyat";
    o[12] = "refresh";
    o[13] = "yenile";
    o[22] = "property nr";
    o[23] = "İlan No";
    o[26] = "Select a custom PDF template from your harddisk.";
    o[27] = "Diskinizdeki bir özel PDF şablonu seçin.";
    o[28] = "{0} publication before export";
    // Values for plural messages are String[] with one element, matching the single plural form.
    // handleGetObject returns element 0, and the English plural text sits in
    // get_msgid_plural_table instead of in this table.
    o[29] = new java.lang.String[] {"{0} ihrac transferi öncesi yayın"};
    o[30] = "cancel";
    o[31] = "iptal";
    o[34] = "This color is used for headline texts.";
    o[35] = "Bu renk başlık metinler için kullanılıyor.";
    o[38] = "for print-presentations in very high quality";
    o[39] = "baskı sunumları için en yüksek kalitede";
    o[40] = "image type";
    o[41] = "resim türü";
    o[46] = "Limit the number of exported images per property.";
    o[47] = "Emlak başına ihraç edilebilr resim sayısını sınırlayın.";
    o[48] = "image & floorplan";
    o[49] = "Resim ve Kat planı";
    o[52] = "floorplan";
    o[53] = "Kat planı";
    o[54] = "Use a customised PDF template.";
    o[55] = "Özelleştirilmiş PDF şablonu kullanın.";
    o[56] = "The selected PDF file will be saved permanently into the database.";
    o[57] = "Seçilen PDF dosyası veritabanına kalıcı olarak kaydedilir.";
    o[60] = "unchanged since last export";
    o[61] = "En son ihraçtan sonra değiştirilmedi";
    o[66] = "disable interface";
    o[67] = "Arabirimi devre dışı bırak";
    o[68] = "Submit current assignment.";
    o[69] = "Mevcut atamaları gönder.";
    o[74] = "transport process failed";
    o[75] = "trasfer işlemi sonuçlanamadı";
    o[80] = "{0} new entry";
    o[81] = new java.lang.String[] {"{0} yeni kayıt"};
    o[90] = "Publish according to settings.";
    o[91] = "Ayarlara göre yayınla.";
    o[96] = "import properties";
    o[97] = "Emlakları ithal et";
    o[98] = "marketing";
    o[99] = "Pazarlama";
    o[100] = "Don't specify a resolution.";
    o[101] = "Bir çözünürlük belirtme.";
    o[106] = "start export";
    o[107] = "İhraç ı başlat";
    o[108] = "encryption & password protection";
    o[109] = "şifreleme ve şifre koruması";
    o[110] = "Set the position of the watermark within the exported images.";
    o[111] = "Ihraç edilecek resimlerdeki filigranın poziyonunu ayarlayın.";
    o[114] = "Move down the selected area.";
    o[115] = "Seçilen alanı aşağı hareket ettirin.";
    o[116] = "Loading property export {0}.";
    o[117] = "{0}emlak ihracat için yükleniyor.";
    o[120] = "Enable this option to create an encrypted / protected document.";
    o[121] = "Şifreli / korumalı bir belge oluşturmak için bu seçeneği etkinleştirin.";
    o[122] = "background color of headlines";
    o[123] = "başlıkların arka plan rengi";
    o[124] = "password";
    o[125] = "Şifre";
    o[126] = "orientation";
    o[127] = "Yönlendirme";
    o[130] = "company registry";
    o[131] = "şirket kayıtı";
    o[134] = "Show images among themselves.";
    o[135] = "Kendi aralarında görüntü göster.";
    o[142] = "Don't show any images.";
    o[143] = "Herhangi bir resim gösterme.";
    o[146] = "place";
    o[147] = "yer";
    o[152] = "new entry";
    o[153] = "Yeni kayıt";
    o[158] = "Allow printing of the created document.";
    o[159] = "Oluşturulan belgeyi yazdırmaya müsade et.";
    o[162] = "insertions";
    o[163] = "ekleme";
    o[168] = "export interface to disk";
    o[169] = "arabirimi disk e indir";
    o[174] = "restart transport";
    o[175] = "Ihraç transferini yeniden başlat";
    o[182] = "select file";
    o[183] = "dosyayı seçin";
    o[188] = "This text is shown as third line within the header.";
    o[189] = "Bu metin başlık içinde üçüncü satır olarak gösterilir.";
    o[198] = "portrait";
    o[199] = "Portre";
    o[200] = "yes";
    o[201] = "evet";
    o[202] = "region";
    o[203] = "bölge";
    o[208] = "Enable this option, to show panorama images outside the gallery with one image per page.";
    o[209] = "Panoramaları galerinin dışında ek sayfa olarak görüntülemek için, bu seçeneği etkinleştirin.";
    o[212] = "name";
    o[213] = "Ad";
    o[216] = "don't publish";
    o[217] = "Yayınlama";
    o[218] = "Access denied!";
    o[219] = "Erişim engellendi!";
    o[222] = "landscape";
    o[223] = "yatay";
    o[224] = "further options";
    o[225] = "başka seçenekler";
    o[226] = "show interfaces";
    o[227] = "arabirimleri göster";
    o[228] = "limited to {0} property";
    o[229] = new java.lang.String[] {"{0} emlakla sınırlı"};
    o[230] = "Export failed during preparation.";
    o[231] = "İhracat hazırlama sırasında başarısız oldu.";
    o[236] = "Please select, if property attachments should be sent to the recipient.";
    o[237] = "Emlak ekleri alıcıya gönderilmesi gerekiyorsa, seçiniz.";
    o[238] = "exportable file types";
    o[239] = "ihraç edilebilir dosya tipi";
    o[240] = "full transfer";
    o[241] = "full aktarma/İhraç";
    o[244] = "finished successfully";
    o[245] = "başarıyla tamamlandı";
    o[246] = "Show four images next to each other.";
    o[247] = "yanyana dört resim göster.";
    o[254] = "authorized representative";
    o[255] = "yetkili temsilci";
    o[264] = "updates";
    o[265] = "güncellemeler";
    o[266] = "no";
    o[267] = "hayır";
    o[268] = "e-mail";
    o[269] = "E-Posta";
    o[272] = "big image";
    o[273] = "büyük resim";
    o[274] = "Enable the selected interfaces.";
    o[275] = "Seçilen arabirimleri etkenleştir.";
    o[276] = "your contact person";
    o[277] = "irtibat kurulacak kişi";
    o[280] = "encryption";
    o[281] = "şifreleme";
    o[282] = "{0} warning";
    o[283] = new java.lang.String[] {"{0} uyarı/lar"};
    o[288] = "Enter the width of the generated watermark (in px).";
    o[289] = "Üretilen filigranın genişliğini(px olarak) girin.";
    o[290] = "Select a page format for the generated document.";
    o[291] = "Oluşturulan belge için bir sayfa formatı seçin.";
    o[294] = "left-aligned";
    o[295] = "Sol hizalama";
    o[296] = "concession";
    o[297] = "ruhsat";
    o[302] = "agent & contact person";
    o[303] = "Emlakçı ve iletişim kişi";
    o[304] = "PDF template";
    o[305] = "PDF şablon";
    o[310] = "barrier-free access to the document";
    o[311] = "belgeye engelsiz erişim";
    o[320] = "export via {0}";
    o[321] = "{0} ile ihraç";
    o[328] = "property ID";
    o[329] = "Emlak no";
    o[330] = "import interface";
    o[331] = "arabirim ithal et";
    o[338] = "last export";
    o[339] = "son ihraç";
    o[342] = "max. width";
    o[343] = "maksimum genişlik";
    o[348] = "company";
    o[349] = "Şirket";
    o[362] = "Do you really want to remove property export {0}?";
    o[363] = "Gerçekten emlak ihracatını kaldırmak istiyormusunuz {0}?";
    o[376] = "Show export protocol.";
    o[377] = "İhraç protokolünü göster.";
    o[384] = "the offer is managed by";
    o[385] = "İlanla ilgilenen kişi";
    o[386] = "interface";
    o[387] = "arabirim";
    o[388] = "This color is used as headline background.";
    o[389] = "Bu renk başlıkların arka plan rengi kullanıldı.";
    o[392] = "unlimited";
    o[393] = "Sınırsız";
    o[394] = "Select the language for the generated document.";
    o[395] = "Oluşturulan belge için dil seçimini yapınız.";
    o[398] = "Use this field to specify, how to deal with addresses in the generated document.";
    o[399] = "Bu alanı oluşturulan belgede adresler belirtilmesi veya belirtilmemesi için kullanın.";
    o[400] = "Select your preferred settings for exported images.";
    o[401] = "İhraç edilebilir resimler için tercih ettiğiniz ayarları seçin.";
    o[402] = "remove interface";
    o[403] = "arabirimi sil";
    o[404] = "page {0} of {1}";
    // Placeholders are referenced by index, so a translation may list {1} before {0}. The caller's
    // argument order still decides which value fills each one.
    o[405] = "{1}sayfadan {0}";
    o[410] = "Finish export {0}.";
    o[411] = "{0} ihracı bitir.";
    o[414] = "select action";
    o[415] = "Uygulama seçiniz";
    o[418] = "Enable this option, to insert a footer automatically into the generated document.";
    o[419] = "Oluşturulan belgeye otomatik olarak bir altbilgi eklemek için, bu seçeneği etkinleştirin.";
    o[426] = "Enable this option, to show unpublished images in the generated document.";
    o[427] = "Oluşturulan belgede yayınlanmamış resimleri göstermek için, bu seçeneği etkinleştirin.";
    o[438] = "Do you want cancel the running export process in order to save the interface?";
    o[439] = "Arabirimi kurtarmak için çalışan ihracat işlemini iptal etmek istiyormusunuz?";
    o[440] = "Don't send the property to the recipient.";
    o[441] = "Emlak ı alıcıya gönderme.";
    o[442] = "right-aligned";
    o[443] = "sağ hizalama";
    o[444] = "street-nr";
    o[445] = "cadde-no";
    o[446] = "no selection";
    o[447] = "Herhangi bir seçim yapılmamış";
    o[456] = "Remove property from the recipient.";
    o[457] = "Alıcıdan emlak ı sil.";
    o[458] = "Unlock the selected export interface.";
    o[459] = "Seçilen ihraç arabirimi aç.";
    o[462] = "language";
    o[463] = "Dil";
    o[466] = "media";
    o[467] = "medya";
    o[470] = "created at";
    o[471] = "Oluşturulan tarih";
    o[472] = "floorplan & image";
    o[473] = "kat planı ve resim";
    o[474] = "Select the attachment file types, that are allowed to export through this interface.";
    o[475] = "Bu arabirim üzerinden eklenti olrak ihraç edilebilir doya tiplerini seçin.";
    o[478] = "general options";
    o[479] = "Genel seçenekler";
    o[480] = "download";
    o[481] = "yükleme";
    o[482] = "{0} update";
    o[483] = new java.lang.String[] {"{0} Güncelleme"};
    o[488] = "Show panoramas separately.";
    o[489] = "Panoramaları ayarı göster.";
    o[492] = "Enable this option, to display the company logo within the header.";
    o[493] = "Başlık içinde şirket logosunu görüntülemek için, bu seçeneği etkinleştirin.";
    o[502] = "waiting for preparation";
    o[503] = "hazırlık için bekleme";
    o[508] = "{0} publication after export";
    o[509] = new java.lang.String[] {"{0} ihrac sonrası yanınlar"};
    o[518] = "finishing export";
    o[519] = "İhraç bitirildi";
    o[520] = "Show a table of export interfaces.";
    o[521] = "İhraç edilen arabirimlerin tablosunu göster.";
    o[522] = "select format";
    o[523] = "format seç";
    o[526] = "image file";
    o[527] = "resim dosyası";
    o[530] = "country";
    o[531] = "Ülke";
    o[532] = "Scale exported images.";
    o[533] = "İhraç edilen resimleri ölçüle.";
    o[538] = "Send as modified property to the recipient.";
    o[539] = "Alıcıya değiştirilmiş emlak olarak gönder.";
    o[540] = "usable export interfaces";
    o[541] = "kullanabilinir ihraç arayüzleri";
    o[542] = "mobile";
    o[543] = "Cep";
    o[544] = "Can't lookup contact person.";
    o[545] = "İrtibat bilgileri ile kişi bulunamadı.";
    o[550] = "Export failed during finalization.";
    o[551] = "İhracat tamamlama sırasında başarısız oldu.";
    o[558] = "Allow copying the content of the created document.";
    o[559] = "Oluşturulan gelgenin içeriğini kopyalamaya müsade et.";
    o[560] = "{0} entry";
    o[561] = new java.lang.String[] {"{0} kayıt/lar"};
    o[562] = "nr";
    o[563] = "Nr";
    o[564] = "locked by another user";
    o[565] = "Başka bir kullanıcı tarafından engellendi";
    o[568] = "visibility";
    o[569] = "görünürlük";
    o[584] = "status";
    o[585] = "durum";
    o[590] = "select position";
    o[591] = "posizyonu seçin";
    o[592] = "images";
    o[593] = "resimler";
    o[600] = "enable all";
    o[601] = "hepsini etkenleştir";
    o[602] = "file";
    o[603] = "dosya";
    o[616] = "prices";
    o[617] = "Fiyatlar";
    o[620] = "Show two images next to each other.";
    o[621] = "yanyana iki resim göster.";
    o[626] = "not matching with search criteria";
    o[627] = "Arama kriterleri ile veri bulunamadı";
    o[628] = "notes";
    o[629] = "notlar";
    o[630] = "justification";
    o[631] = "yaslama";
    o[634] = "Export failed during transport.";
    o[635] = "İhracat transfer esnasında başarısız oldu.";
    o[636] = "Show unpublished images.";
    o[637] = "Yayınlanmamış resimleri göster.";
    o[638] = "No country selected.";
    o[639] = "Ülke seçilmemiştir lütfen seçiniz.";
    o[644] = "longitude";
    o[645] = "boylam";
    o[648] = "scaling";
    o[649] = "Ölçü";
    o[650] = "Disable the selected interfaces.";
    o[651] = "Seçilen arabirimleri devre dışı bırak.";
    o[652] = "Show footer.";
    o[653] = "Altbaşlığı göster.";
    o[654] = "into file: {0}";
    o[655] = "dosyaya: {0}";
    o[656] = "Enable interface.";
    o[657] = "Arayüzü etkinleştir.";
    o[658] = "Do you really want to remove the selected contact persons?";
    o[659] = "Gerçekten seçilen kişiyi irtibat için kaldırmak istiyor musunuz?";
    o[662] = "postcode";
    o[663] = "Postakodu";
    o[670] = "mode";
    o[671] = "modu";
    o[672] = "Mr.";
    o[673] = "Bay";
    o[676] = "active interfaces";
    o[677] = "etkin arayüzler";
    o[678] = "watermark";
    o[679] = "Filigran";
    o[686] = "Enter the number of maximal exported videos per property.";
    o[687] = "Emlak başına ihraç edilebilir maksimum video sayısını girin.";
    o[690] = "This text is shown as second line within the header.";
    o[691] = "Bu metin başlık içinde ikinci satır olarak gösterilir.";
    o[696] = "for screen-presentations in high quality";
    o[697] = "ekran sunumları için yüksek kalitede";
    o[702] = "Encrypt the document and protect it with a password.";
    o[703] = "Belgeyi sifreleyip ve bir şifre ile koruyabilirsiniz.";
    o[704] = "insert not possible";
    o[705] = "Ekleme mümkün değil";
    o[706] = "max. videos";
    o[707] = "maksimum video";
    o[712] = "fax";
    o[713] = "Telefax";
    o[714] = "time";
    o[715] = "tarih";
    o[726] = "update";
    o[727] = "Güncelle";
    o[730] = "please select";
    o[731] = "Lütfen seçiniz";
    o[732] = "for print-presentations in high quality";
    o[733] = "baskı sunumları için yüksek kalitede";
    o[734] = "Do you want to continue to remove the interface nevertheless?";
    o[735] = "Arabirimi kaldırmak için devam etmek istiyormusunuz?";
    o[736] = "unlock interface";
    o[737] = "arabirimi aç";
    o[738] = "Show company logo in the header.";
    o[739] = "Başlığında şirket logosu göster.";
    o[746] = "Publish ALWAYS.";
    o[747] = "Daima yayınla.";
    o[750] = "Ignore modified property until new changes are made.";
    o[751] = "Yeni değişiklikler yapılana kadar, emlaklarda yapılan değişikleri yoksay.";
    o[770] = "Limit the number of exported videos per property.";
    o[771] = "Emlak başına ihraç edilebilir video sayısını sınırlayın.";
    o[776] = "terms & conditions";
    o[777] = "şartlar ve koşullar";
    o[778] = "Maybe the last export did not finish successfully or another user started the export process.";
    o[779] = "Belki son ihracat işlemi başarıyla bitirilemedi ya da başka bir kullanıcı ihracat süreci başlatt.";
    o[780] = "settings";
    o[781] = "ayarlar";
    o[782] = "history of property exports";
    o[783] = "Emlak ihrac geçmişi";
    o[786] = "Further actions in the agency addon.";
    o[787] = "Ajans eklentisinde daha fazla uygulama.";
    o[788] = "Login denied! Please check username and password!";
    o[789] = "Giriş rededildi! kullanıcı adı ve şifrenizi kontrol edin!";
    o[790] = "concession (according §34c)";
    o[791] = "Ruhsat(§34c ilgili)";
    o[796] = "Ms.";
    o[797] = "Bayan";
    o[802] = "select";
    o[803] = "Seçiniz";
    o[806] = "website";
    o[807] = "web sitesi";
    o[810] = "select transport";
    o[811] = "transfer seçiniz";
    o[814] = "attribute";
    o[815] = "Özellik";
    o[816] = "An export was started through this interface!";
    o[817] = "Bir ihracat bu arabirim üzerinden başlatıldı!";
    o[818] = "Enter the number of maximal exported images per property.";
    o[819] = "Emlak başına ihraç edilebilir maksimum resim sayısını girin.";
    o[832] = "phone";
    o[833] = "Telefon";
    o[840] = "This color is used as text background.";
    o[841] = "Bu renk metin arka plan rengi olarak kullanılır.";
    o[844] = "Close this window without saving modifications.";
    o[845] = "Değişimleri kayıt etmeden pencereyi kapat.";
    o[846] = "type";
    o[847] = "Türü";
    o[848] = "PDF files";
    o[849] = "PDF dosyaları";
    o[852] = "Select the preferred image type, that is written as big image into the document.";
    o[853] = "Tercih edilen resim türünü seçin, bu belgeye büyük resim olarak eklenecek.";
    o[854] = "address";
    o[855] = "Adres";
    o[858] = "arrange the main areas";
    o[859] = "ana alanları düzenlemek";
    o[860] = "delete";
    o[861] = "Sil";
    o[862] = "downloads";
    o[863] = "İndirilenler";
    o[866] = "incremental transfer";
    o[867] = "Değişen aktarma";
    o[868] = "Enable this option, to insert a header automatically into the generated document.";
    o[869] = "Oluşturulan belgeye otomatik olarak bir başlık eklemek için, bu seçeneği etkinleştirin.";
    o[882] = "file type";
    o[883] = "dosya tipi";
    o[890] = "Enable or disable all file types for the interface.";
    o[891] = "Arabirimi için tüm dosya türlerini etkinleştirin veya devre dışı bırakın.";
    o[896] = "Select the preferred image type, that is written as first small image into the document.";
    o[897] = "Belgeye eklenecek ilk küçük resim için, resimlerden seçiminizi yapınız.";
    o[898] = "every type of image";
    o[899] = "her türlü resim";
    o[910] = "transport was cancelled";
    o[911] = "transfer iptal edildi";
    o[912] = "Allow reading of the created document with accessibility programs - e.g. screen readers.";
    o[913] = "Oluşturulan belgeyi Erişilebilirlik programları ile okuma izin ver - örneğin Ekran okuyucuları.";
    o[914] = "size";
    o[915] = "boyut";
    o[916] = "max. images";
    o[917] = "maks. resim";
    o[924] = "export protocol";
    o[925] = "Ihraç protokolu";
    o[926] = "undefined";
    o[927] = "belirsiz";
    o[932] = "This color is used for texts.";
    o[933] = "Bu renk metinler için kullanılmaktadır.";
    o[934] = "Close current assignment.";
    o[935] = "mevcut atamaları kapat.";
    o[936] = "export via interface {0} at {1}";
    o[937] = "{0}arabirimi ile{1} ihraç et";
    o[940] = "select directory";
    o[941] = "dizin seçiniz";
    o[946] = "controlling authority";
    o[947] = "kontrol yetkilisi";
    o[950] = "Loading interfaces.";
    o[951] = "Arayüzler yükleniyor.";
    o[956] = "This text is shown as first line within the header.";
    o[957] = "Bu metin başlık içinde ilk satır olarak gösterilir.";
    o[958] = "attached files";
    o[959] = "ekli dosyalar";
    o[960] = "foreground color of headlines";
    o[961] = "başlıkların ön plan rengi";
    o[962] = "image title";
    o[963] = "resim başlığı";
    o[964] = "Enable this option to paint the company logo as watermark into the exported images.";
    o[965] = "Ihraç edilecek resimlerde şirket logosunu filigran olarak eklemek için bu seçeneği etkinleştirin.";
    o[970] = "Enable this option, to display groundplans & maps outside the gallery with one image per page.";
    o[971] = "Kesim planını ve haritaları galerinin dışında ek sayfa olarak görüntülemek için, bu seçeneği etkinleştirin.";
    o[980] = "Edit property export {0}.";
    o[981] = "Emlak ihracatı düzenle {0}.";
    o[986] = "colors";
    o[987] = "Renkler";
    o[988] = "error during finishing";
    o[989] = "bitirmede esnasında hata oluştu";
    o[994] = "printing the document";
    o[995] = "belgeyi yazdır";
    o[1000] = "exposé area";
    o[1001] = "expose alanı";
    o[1002] = "Enable this option, to use a customised PDF template for the generated document.";
    o[1003] = "Oluşturulan belge için özelleştirilmiş PDF şablonu kullanmak için, bu seçeneği etkinleştirin.";
    o[1008] = "gallery";
    o[1009] = "Galeri";
    o[1014] = "The export is configured as full transfer. Please consider, that the recipient will delete all properties in his database, that are not part of the export.";
    o[1015] = "Uyarı ! Yapılacak olan transfer, full ihraç olarak ayarlı. Alıcı veritabanı mevcut emlakları silecektir.";
    o[1016] = "{0} notice";
    o[1017] = new java.lang.String[] {"{0} not/lar"};
    o[1024] = "latitude";
    o[1025] = "enlem";
    o[1030] = "The property-nr is used by the recipient for identification of the properties. Please note, that yout should not change the property-nr of an already exported property.";
    o[1031] = "Seçilen veritabanı Emlak-Nr tanımlamak için kullanmaktadır. Tranfer edilmis emlak nosu değiştirmeyiniz.";
    o[1036] = "Can't load exportable properties!";
    o[1037] = "İhraç edilebilir emlak yüklenemedi!";
    o[1040] = "action";
    o[1041] = "uygulama";
    o[1042] = "select mode";
    o[1043] = "modu seçiniz";
    o[1046] = "publications";
    o[1047] = "yayınları";
    o[1048] = "Create a new property export.";
    o[1049] = "Yeni emlak ihracatı oluştur.";
    o[1050] = "Show groundplans & maps separately.";
    o[1051] = "Kesim planı ve haritaları ayrı göster.";
    o[1052] = "short exposé";
    o[1053] = "kısa expose";
    o[1054] = "position";
    o[1055] = "pozisyon";
    o[1056] = "Use this field to specify, how to deal with images in the generated document.";
    o[1057] = "Bu alanı oluşturulan belgede resimlerin belirtilmesi veya belirtilmemesi için kullanın.";
    o[1060] = "ignore changes";
    o[1061] = "Değişikleri yoksay";
    o[1062] = "Select the preferred image type, that is written as second small image into the document.";
    o[1063] = "Belgeye eklenecek ikinci küçük resim için, resimlerden seçiminizi yapınız.";
    o[1064] = "Show the latest protocol for the export interface.";
    o[1065] = "Son arabirim ihracın protokolünü göster.";
    o[1070] = "max. height";
    o[1071] = "maksimum boy";
    o[1072] = "{0} error";
    o[1073] = new java.lang.String[] {"{0} hata/lar"};
    o[1078] = "exported";
    o[1079] = "İhraç edildi";
    o[1080] = "title";
    o[1081] = "Başlık";
    o[1082] = "document footer";
    o[1083] = "belge altbaşlığı";
    o[1086] = "removals";
    o[1087] = "çıkarılanlar";
    o[1088] = "new";
    o[1089] = "yeni";
    o[1092] = "Set alignment of texts.";
    o[1093] = "Metin hizalamasını ayarla.";
    o[1100] = "agency";
    o[1101] = "ajans";
    o[1104] = "Select the font-size, that should be used for the terms text.";
    o[1105] = "Terimler metni için kullanılması gereken font-boyutunu seçin.";
    o[1106] = "small image";
    o[1107] = "küçük resim";
    o[1120] = "miscellaneous";
    o[1121] = "Çeşit";
    o[1124] = "Create a new entry in the agency addon.";
    o[1125] = "Ajans eklentisinde da yeni veri oluştur.";
    o[1138] = "error during transport";
    o[1139] = "trasfer esnasında hata oluştu";
    o[1140] = "Show interfaces.";
    o[1141] = "Arabirimleri göster.";
    o[1142] = "error during preparation";
    o[1143] = "hazırlama esnasında hata oluştu";
    o[1144] = "Select the secondary language for the generated document.";
    o[1145] = "Oluşturulan belge için ikinci bir dili seçin.";
    o[1148] = "format";
    o[1149] = "Format";
    o[1158] = "resolution";
    o[1159] = "çözünürlük";
    o[1162] = "foreground color of texts";
    o[1163] = "Metinlerin ön plan rengi";
    o[1178] = "credentials";
    o[1179] = "tanıtımlar";
    o[1182] = "Can't load interfaces!";
    o[1183] = "Arabirimler yüklenemedi!";
    o[1192] = "district";
    o[1193] = "bölge";
    o[1194] = "Show error details.";
    o[1195] = "Hata ayrıntılarını göster.";
    o[1196] = "template for PDF generation";
    o[1197] = "PDF oluşturmasında kullanılacak şablon";
    o[1200] = "preparation was cancelled";
    o[1201] = "hazırlama iptal edildi";
    o[1202] = "Select a resolution for the exported images. A higher resolution leads to better quality and bigger file size.";
    o[1203] = "Export edilecek resimler için bir çözünürlük seçin. Daha yüksek çözünürlük daha kaliteli ve daha büyük dosya boyutuna yol açar.";
    o[1208] = "inactive interfaces";
    o[1209] = "etkin olmayan arayüzler";
    o[1230] = "An error occurred!";
    o[1231] = "Hata oluştu!";
    o[1232] = "vitrine exposé";
    o[1233] = "vitrin expose";
    o[1238] = "submit";
    o[1239] = "gönder";
    o[1246] = "The country {0} is not supported by the geo database.";
    o[1247] = "{0} ülkesi Geo veritabanı tarafından desteklenmemektedir.";
    o[1250] = "already published";
    o[1251] = "Yayınlanmış durumda";
    o[1254] = "export finished";
    o[1255] = "ihraç sonuçlandı";
    o[1256] = "waiting for transport";
    o[1257] = "transfer için beklme";
    o[1260] = "notice";
    o[1261] = "Not/bilgi";
    o[1270] = "ZIP files";
    o[1271] = "ZIP dosyalar";
    o[1274] = "ID";
    o[1275] = "ID";
    o[1276] = "Remove interface from the export process.";
    o[1277] = "Ihracat sürecinden arayüzünü kaldır.";
    o[1286] = "Loading exportable properties.";
    o[1287] = "Ihraç edilebilir emlaklar.";
    o[1290] = "Init export {0}.";
    o[1291] = "{0}ihracı başlat.";
    o[1292] = "Move up the selected area.";
    o[1293] = "Seçilen alanı yukarı hareket ettirin.";
    o[1300] = "edit assignment";
    o[1301] = "atamaları düzenle";
    o[1306] = "content";
    o[1307] = "İçerik";
    o[1308] = "height";
    o[1309] = "boyu";
    o[1310] = "Do you want to continue to save the interface nevertheless?";
    o[1311] = "Arabirimi kayıt etmek için devam etmek istiyormusunuz?";
    o[1314] = "copying contents of the document";
    o[1315] = "belgenin içeriği kopyalama";
    o[1322] = "Display headlines with numbering.";
    o[1323] = "Başlıkları numaralarla görüntüle.";
    o[1324] = "preparation is running";
    o[1325] = "hazırlama başlatıldı";
    o[1332] = "Connection denied! Please check hostname and port-nr!";
    o[1333] = "Bağlantı rededildi, sunucus adresini ve port numarasını kontrol ediniz!";
    o[1336] = "keep published";
    o[1337] = "yayınlanmış halte tut";
    o[1338] = "general";
    o[1339] = "Genel";
    o[1346] = "preferred image types";
    o[1347] = "Tercih edilen resim çeşitleri";
    o[1348] = "Select a PDF file.";
    o[1349] = "PDF dosya seç.";
    o[1354] = "properties";
    o[1355] = "Emlaklar";
    o[1364] = "Exported images are scaled to the maximal width (in px).";
    o[1365] = "Ihraç edilen resimlerin maximum genişliği(px).";
    o[1368] = "image";
    o[1369] = "Resim";
    o[1370] = "Please select, if property links should be sent to the recipient.";
    o[1371] = "Emlakla ilgili bağlantılar alıcıya gönderilmesi gerekiyorsa, seçiniz.";
    o[1374] = "width";
    o[1375] = "genişliği";
    o[1378] = "Enter the space around the generated watermark (in px).";
    o[1379] = "Üretilen filigranın çevresinde boşluğu(px) girin.";
    o[1388] = "notes about the property export";
    o[1389] = "Emlak ihracatı ile ilgili notlar";
    o[1400] = "options";
    o[1401] = "Seçenekler";
    o[1406] = "contact";
    o[1407] = "Kişi";
    o[1408] = "Exported images are scaled to the maximal height (in px).";
    o[1409] = "Ihraç edilen resimlerin maximum boyu(px).";
    o[1410] = "Create a new interface.";
    o[1411] = "Yeni arabirim oluştur.";
    o[1412] = "detailed exposé";
    o[1413] = "ayrıntılı expose";
    o[1414] = "Loading further regions.";
    o[1415] = "Daha fazla bölge yükle.";
    o[1422] = "Don't send the modified property to the recipient.";
    o[1423] = "Değiştirilmiş emlakları alıcıya gönderme.";
    o[1424] = "{0} deletion";
    o[1425] = new java.lang.String[] {"{0} Silindi"};
    o[1426] = "Enter the height of the generated watermark (in px).";
    o[1427] = "Üretilen filigranın boyunu(px olarak) girin.";
    o[1428] = "removed from project";
    o[1429] = "Projeden çıkarıldı";
    o[1430] = "This color is used for borders and lines.";
    o[1431] = "bu renk Çizgi ve sınırlar için kullanıldı.";
    o[1432] = "Send as new property to the recipient.";
    o[1433] = "Alıcıya yeni emlak olarak gönder.";
    o[1434] = "languages";
    o[1435] = "Dil";
    o[1444] = "header & footer";
    o[1445] = "Sayfa başlığı ve altbaşlık";
    o[1446] = "Show one image per page.";
    o[1447] = "Sayfa başına tek resim göster.";
    o[1456] = "active";
    o[1457] = "aktif";
    o[1466] = "background color of texts";
    o[1467] = "metinlerin arka plan rengi";
    o[1472] = "description";
    o[1473] = "tanımlama";
    o[1474] = "settings for exported images";
    o[1475] = "İhraç edilecek resimler için ayarlar";
    o[1476] = "for screen-presentations in regular quality";
    o[1477] = "ekran sunumları için normal kalitede";
    o[1480] = "Start the export for all active interfaces.";
    o[1481] = "İhraçı tüm etken arabirimlerle başlat.";
    o[1482] = "area";
    o[1483] = "Bölge";
    o[1490] = "warnings";
    o[1491] = "uyarılar";
    o[1494] = "is exportable";
    o[1495] = "ihraç edilebilir";
    o[1496] = "You are currently exporting properties through this interface!";
    o[1497] = "Şu anda bu arabirim ile emlak ihraç edilmektedir!";
    o[1498] = "Show two images per page.";
    o[1499] = "Sayfa başına iki resim göster.";
    o[1500] = "notices";
    o[1501] = "notlar";
    o[1502] = "property export";
    o[1503] = "emlak ihracatı";
    o[1506] = "Publish NEVER.";
    o[1507] = "hic birzaman yanınlama.";
    o[1514] = "line";
    o[1515] = "satır";
    o[1520] = "close";
    o[1521] = "kapatmak";
    o[1524] = "margin";
    o[1525] = "kenar";
    o[1534] = "enable interface";
    o[1535] = "arabirimi etkenleştir";
    o[1540] = "transport is running";
    o[1541] = "transfer gerçekleşiyor";
    o[1546] = "Show three images next to each other.";
    o[1547] = "yanyana üç resim göster.";
    o[1550] = "Set the visibility of the watermark within the exported images (in %).";
    o[1551] = "İhraç edilecek resimlerdeki filigran görünürlüğünü(% olarak) ayarlayın.";
    o[1556] = "Enable this option, to show a custom text within the header.";
    o[1557] = "Başlık içinde özel bir metin göstermek için bu seçeneği etkinleştirin.";
    o[1562] = "street";
    o[1563] = "cadde";
    o[1568] = "property";
    o[1569] = "Emlak";
    o[1572] = "no status selected";
    o[1573] = "durum seçilmedi";
    o[1574] = "all interfaces";
    o[1575] = "tüm arayüzler";
    o[1578] = "current transfer";
    o[1579] = "simdiki transfer";
    o[1580] = "Show header.";
    o[1581] = "Başlık göster.";
    o[1588] = "document header";
    o[1589] = "belge başlığı";
    o[1592] = "file types";
    o[1593] = "dosya tipi";
    o[1596] = "add assignment";
    o[1597] = "atama ekle";
    o[1606] = "errors";
    o[1607] = "hatalar";
    o[1608] = "terms font";
    o[1609] = "Terimler font u";
    o[1620] = "color for lines & borders";
    o[1621] = "Çizgi ve sınırların renkleri";
    o[1622] = "centered";
    o[1623] = "ortalama";
    o[1630] = "actions";
    o[1631] = "eylem";
    o[1632] = "Enable this option to display headlines with numbering.";
    o[1633] = "Başlıkların numaralandırmasını görüntülemek için bu seçeneği etkinleştirin.";
    o[1646] = "attached web-links";
    o[1647] = "eklenmiş web bağlantıları";
    o[1652] = "Loading contact person {0}.";
    o[1653] = "{0} Kişisel irtibat bilgileri yükleniyor.";
    o[1654] = "unknown";
    o[1655] = "bilinmeyen";
    o[1660] = "Paint watermark into images.";
    o[1661] = "Resimlere filigran ekle.";
    o[1664] = "update not possible";
    o[1665] = "Güncelleme mümkün değil";
    o[1678] = "general settings";
    o[1679] = "Genel ayarlar";
    o[1680] = "Show custom header text.";
    o[1681] = "Özel başlık metnini göster.";
    o[1684] = "settings for attachments";
    o[1685] = "ekler için ayarlar";
    o[1686] = "VAT ID";
    o[1687] = "KDV Numarası";
    o[1688] = "Enter a password for protected access to the created document.";
    o[1689] = "Oluşturulan belgeye korumalı erişim için bir şifre girin.";
    // The static final field is assigned only after every slot is filled, so no method ever sees a
    // partly built table.
    table = o;
  }
  /**
   * Returns the English plural texts for the ten String[] entries, in the same order as their
   * singular keys appear in the table, from the "{0} publication before export" pair through the
   * "{0} deletion" pair. A new array is built on each call, so callers may change it freely.
   */
  public static final java.lang.String[] get_msgid_plural_table() {
    return new java.lang.String[] {"{0} publications before export", "{0} new entries", "limited to {0} properties", "{0} warnings", "{0} updates", "{0} publications after export", "{0} entries", "{0} notices", "{0} errors", "{0} deletions"};
  }
  /**
   * Finds the value for an exact English key, or returns null when the probe meets an empty key
   * slot. Example: "ID" has hashCode 73*31+68 = 2331, and 2331 % 847 = 637, shifted gives index
   * 1274, where "ID" is stored, so o[1275] comes back at once. "no" gives 3521 % 847 = 133 and
   * index 266, also a direct hit. The key must be non-null, because hashCode is called on it
   * before anything else.
   */
  public java.lang.Object lookup(final java.lang.String key) {
    final int hash = key.hashCode();
    // Masking off the sign bit makes the remainder non-negative for negative hash codes. % binds
    // tighter than <<, so this is (h mod 847) * 2, always an even key slot from 0 to 1692.
    int idx = (hash & 0x7FFFFFFF) % 847 << 1;
    Object found = table[idx];
    // An empty home slot proves the key is absent, because any stored key with this hash would
    // have been placed here or further along this key's own probe sequence.
    if (found == null)
      return null;
    // Calling equals on the requested key handles a non-String value in a key slot without
    // failing; the matching translation is always the very next slot.
    if (key.equals(found))
      return table[idx + 1];
    // A second hash chooses the step for double hashing, so keys sharing a home slot follow
    // different probe paths. The step is ((h mod 845) + 1) * 2: never zero, always even so probes
    // stay on key slots, and at most 1690. For "ID", 2331 % 845 = 641, so the step is 1284; if
    // pair 1274 had held another key, the next probe would be 1274 + 1284 - 1694 = 864.
    int incr = ((hash & 0x7FFFFFFF) % 845 + 1) << 1;
    // The loop ends only on a null key slot or a matching key.
    for (;;) {
      idx += incr;
      // One subtraction is enough to wrap: idx is at most 1692 and the step at most 1690, so the
      // sum stays below 2 * 1694.
      if (idx >= 1694)
        idx -= 1694;
      found = table[idx];
      // Reaching an empty slot along the probe path means the key was never stored.
      // ResourceBundle.getObject then consults the parent bundle, or throws
      // MissingResourceException.
      if (found == null)
        return null;
      if (key.equals(found))
        return table[idx + 1];
    }
  }
  /**
   * Called by ResourceBundle.getObject and getString. A null result lets the ResourceBundle
   * machinery fall back to the parent chain set through setParent.
   */
  public java.lang.Object handleGetObject(final java.lang.String key) throws MissingResourceException {
    java.lang.Object found = lookup(key);
    // Plural entries come back as their single form. A caller using getObject never sees the
    // String[] wrapper, so it needs get_msgid_plural_table and pluralEval to work with plurals.
    if (found instanceof String[])
      return ((String[])found)[0];
    // Plain String values pass through unchanged, and null passes through for missing keys.
    return found;
  }
  /**
   * Enumerates only this table's own keys, in array order rather than alphabetical or insertion
   * order, and never includes keys from a parent bundle. The empty-string key at slot 0 is
   * included.
   */
  public Enumeration getKeys() {
    return
      new Enumeration() {
        // Index of the next key slot to return. Between calls it always points to a non-null key
        // slot, or to 1694 once the table is used up.
        private int idx = 0;
        {
          // The instance initializer skips leading empty pairs, so hasMoreElements is correct
          // before the first nextElement call.
          while (idx < 1694 && table[idx] == null)
            idx += 2;
        }
        // True exactly while idx points to a stored key, because both the initializer and
        // nextElement advance past empty slots.
        public boolean hasMoreElements() {
          return idx < 1694;
        }
        // Returns the current key, then moves on to the next non-null key slot, stepping by 2 so
        // value slots are never returned. Call it only while hasMoreElements is true, since idx
        // would otherwise index past the end of the table.
        public java.lang.Object nextElement() {
          java.lang.Object key = table[idx];
          // The do-while steps at least once, so the key just read is never returned twice, and it
          // stops at the array end.
          do idx += 2; while (idx < 1694 && table[idx] == null);
          return key;
        }
      };
  }
  /**
   * With a single plural form, the form index is 0 for every n, and 0 is the only valid index into
   * the one-element String[] values in the table.
   */
  public static long pluralEval(long n) {
    return 
      0;
  }
  /**
   * Exposes ResourceBundle's protected parent field, which is null when no parent bundle has been
   * linked.
   */
  public ResourceBundle getParent() {
    return parent;
  }
}

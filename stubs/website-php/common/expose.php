<?php
// expose.php: the page of one exported estate, expose.php?id=<folder in data> (stand-in of the website
// scripts, see README.md).
define('WEBSITE_ROOT', __DIR__);
require_once(WEBSITE_ROOT . '/include/website.php');

$lang = website_language();
$i18n = website_i18n($lang);
$id = isset($_GET['id']) ? $_GET['id'] : '';
$estate = website_estate($id);
if ($estate === null) {
  header('HTTP/1.0 404 Not Found');
  website_header(website_label($i18n, 'estate', 'Exposé'), $lang, $i18n);
  echo '<p class="error">' . h(website_error($i18n, 'cantLoadEstate', 'The requested property was not found!')) . "</p>\n";
  website_footer();
  exit;
}
$settings = website_settings();
$title = website_text($estate['title'], $lang);
website_header($title, $lang, $i18n);

echo "<table class=\"details\">\n";
website_row(website_label($i18n, 'estate.nr', 'Property nr'), $estate['nr']);
website_row(website_label($i18n, 'estate.type', 'Property type'), website_name($i18n, 'types', $estate['type']));
website_row(website_label($i18n, 'estate.action', 'Marketing type'), website_name($i18n, 'actions', $estate['action']));
$address = $estate['address'];
if (count($address) > 0) {
  $address += array('street' => null, 'street_nr' => null, 'postal' => null, 'city' => null, 'country_name' => null);
  $street = trim($address['street'] . ' ' . $address['street_nr']);
  $city = trim($address['postal'] . ' ' . $address['city']);
  $country = website_text($address['country_name'], $lang);
  website_row(website_label($i18n, 'estate.address', 'Address'), implode(', ', array_filter(array($street, $city, $country))));
}
echo "</table>\n";

// the descriptions, from texts.php
$texts = website_read(basename($id) . '/texts.php');
foreach ($texts as $key => $values) {
  if (!is_array($values)) continue;
  $text = website_text($values, $lang);
  if ($text === null) continue;
  echo '<h2>' . h(website_attribute($i18n, 'descriptions', $key)) . "</h2>\n";
  echo '<p>' . str_replace('&lt;br/&gt;', '<br/>', h($text)) . "</p>\n";
}

// the attributes, by group
foreach ($estate['attributes'] as $group => $attributes) {
  if (!is_array($attributes) || count($attributes) == 0) continue;
  echo '<h2>' . h(website_name($i18n, 'groups', $group)) . "</h2>\n<table class=\"details\">\n";
  foreach ($attributes as $key => $values) {
    website_row(website_attribute($i18n, $group, $key), website_text($values, $lang));
  }
  echo "</table>\n";
}

// the pictures
$pictures = '';
foreach ($estate['images'] as $image) {
  $picture = website_file($id, $image['name']);
  if ($picture === null) continue;
  $thumb = website_file($id, $image['thumb']);
  $pictures .= '<a href="' . h($picture) . '"><img src="' . h($thumb !== null ? $thumb : $picture) . '" alt="'
    . h(website_text($image['title'], $lang)) . '" width="320"/></a>' . "\n";
}
if ($pictures != '') echo "<div class=\"images\">\n" . $pictures . "</div>\n";

// the PDF exposé and the other files of the estate
$files = array();
$pdf = website_file($id, $id . '_' . $lang . '.pdf');
if ($pdf !== null) {
  $files[] = '<a href="' . h($pdf) . '">' . h(website_label($i18n, 'link.expose.pdf', 'Exposé (PDF)')) . '</a>';
}
foreach ($estate['media'] as $media) {
  $file = website_file($id, $media['name']);
  if ($file === null) continue;
  $name = website_text($media['title'], $lang);
  $files[] = '<a href="' . h($file) . '">' . h($name !== null ? $name : $media['name']) . '</a>';
}
foreach ($estate['links'] as $link) {
  if ($link['url'] === null) continue;
  $name = website_text($link['title'], $lang);
  $files[] = '<a href="' . h($link['url']) . '">' . h($name !== null ? $name : $link['url']) . '</a>';
}
if (count($files) > 0) echo '<ul class="files"><li>' . implode("</li>\n<li>", $files) . "</li></ul>\n";

// the contact
if ($settings['contact']) {
  $contact = $estate['contact'];
  $name = isset($contact['person_fullname']) ? $contact['person_fullname'] : null;
  if ($name === null && isset($contact['company_name'])) $name = $contact['company_name'];
  echo '<h2>' . h(website_label($i18n, 'estate.contact', 'Contact')) . "</h2>\n<p class=\"contact\">";
  echo implode("<br/>\n", array_map('h', array_filter(array($name, $estate['mail'],
    isset($contact['person_phone']) ? $contact['person_phone'] : (isset($contact['company_phone']) ? $contact['company_phone'] : null)))));
  echo "</p>\n";
}
echo '<p><a href="index.php?lang=' . rawurlencode($lang) . '">' . h(website_label($i18n, 'title.index', 'Summary')) . "</a></p>\n";
website_footer();

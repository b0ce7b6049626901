<?php
// index.php: the list of the exported estates (stand-in of the website scripts, see README.md).
define('WEBSITE_ROOT', __DIR__);
require_once(WEBSITE_ROOT . '/include/website.php');

$lang = website_language();
$i18n = website_i18n($lang);
website_header(website_label($i18n, 'title.index', 'Summary'), $lang, $i18n);

$ids = website_estate_ids();
if (count($ids) == 0) {
  echo '<p class="error">' . h(website_error($i18n, 'noEstatesFound', 'No properties were found!')) . "</p>\n";
} else {
  echo "<table class=\"estates\">\n<tr>";
  echo '<th>' . h(website_label($i18n, 'estate.nr', 'Property nr')) . '</th>';
  echo '<th>' . h(website_label($i18n, 'estate.title', 'Title')) . '</th>';
  echo '<th>' . h(website_label($i18n, 'estate.type', 'Property type')) . '</th>';
  echo '<th>' . h(website_label($i18n, 'estate.action', 'Marketing type')) . '</th>';
  echo '<th>' . h(website_label($i18n, 'estate.city', 'Place')) . "</th></tr>\n";
  foreach ($ids as $id) {
    $estate = website_estate($id);
    if ($estate === null) continue;
    $link = 'expose.php?id=' . rawurlencode($id) . '&amp;lang=' . rawurlencode($lang);
    echo '<tr>';
    echo '<td>' . h($estate['nr']) . '</td>';
    echo '<td><a href="' . $link . '">' . h(website_text($estate['title'], $lang)) . '</a></td>';
    echo '<td>' . h(website_name($i18n, 'types', $estate['type'])) . '</td>';
    echo '<td>' . h(website_name($i18n, 'actions', $estate['action'])) . '</td>';
    $address = $estate['address'] + array('postal' => null, 'city' => null);
    echo '<td>' . h(trim($address['postal'] . ' ' . $address['city'])) . "</td>";
    echo "</tr>\n";
  }
  echo "</table>\n";
}

$settings = website_settings();
if ($settings['terms']) {
  $terms = website_text(website_read('terms.php'), $lang);
  if ($terms !== null) {
    echo '<h2>' . h(website_label($i18n, 'estate.terms', 'Terms')) . "</h2>\n";
    // the export writes the terms with <br/> for their line breaks
    echo '<p class="terms">' . str_replace('&lt;br/&gt;', '<br/>', h($terms)) . "</p>\n";
  }
}
website_footer();

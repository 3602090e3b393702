<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="64" tileheight="64" tilecount="120" columns="12">
 <image source="Tileset1.png" width="768" height="640"/>
 <tile id="1">
  <properties>
   <property name="name" value="golden"/>
  </properties>
 </tile>
</tileset>

[
{"name": "pnlcontent", "type": "PanelWrapper", "left": 0, "top": 0, "width": 320, "height": 480},
{"name": "imgmenu", "type": "ImageViewWrapper", "left": 280, "top": 0, "width": 40, "height": 40, "color": "#FF455A64"},
{"name": "filmadplay", "type": "ButtonWrapper", "left": 2, "top": 2, "width": 40, "height": 36, "text": "\u0641\u06cc\u0644\u0645", "textColor": "#FFFFFFFF", "color": "#FFD84315"},
{"name": "star_app", "type": "ButtonWrapper", "left": 46, "top": 2, "width": 40, "height": 36, "text": "\u2605", "textColor": "#FF000000", "color": "#FFFFC107"},
{"name": "lvitems", "type": "ListViewWrapper", "left": 40, "top": 180, "width": 240, "height": 250},
{"name": "autocomplete", "type": "AutoCompleteEditTextWrapper", "left": 35, "top": 446, "width": 235, "height": 30, "color": "#FFFFFFFF", "visible": false},
{"name": "btncancel", "type": "ButtonWrapper", "left": 282, "top": 450, "width": 24, "height": 24, "image": "search.png"}
]

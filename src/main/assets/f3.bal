[
{"name": "back", "type": "ButtonWrapper", "left": 0, "top": 2, "width": 40, "height": 36, "text": "\u2192", "textColor": "#FFFFFFFF", "color": "#FF455A64"},
{"name": "imgfavorite", "type": "ImageViewWrapper", "left": 244, "top": 4, "width": 32, "height": 32},
{"name": "btnsend", "type": "ButtonWrapper", "left": 276, "top": 0, "width": 42, "height": 40, "text": "\u0627\u0631\u0633\u0627\u0644", "textColor": "#FFFFFFFF", "color": "#FF1565C0"},
{"name": "lbltitle", "type": "LabelWrapper", "left": 12, "top": 105, "width": 296, "height": 24, "textSize": 18},
{"name": "sv1", "type": "ScrollViewWrapper", "left": 16, "top": 130, "width": 288, "height": 300},
{"name": "copyright", "type": "LabelWrapper", "left": 128, "top": 469, "width": 64, "height": 11, "text": "\u00a9", "textSize": 8}
]
